package com.vungle.publisher;

/**
 * Stand-in for the Vungle publisher SDK's event listener (an ad service that can't be had here).
 */
public interface EventListener {
	void onAdEnd(boolean wasSuccessfulView,boolean wasCallToActionClicked);
}
