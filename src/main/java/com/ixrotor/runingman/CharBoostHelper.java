package com.ixrotor.runingman;

/**
 * Empty class with no members or behaviour.
 */
public class CharBoostHelper {
}
