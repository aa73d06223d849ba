/*
 * Android backup agent that registers two helpers under fixed keys: one for the Cocos2dxPrefsFile
 * shared preferences and one file helper. The keys tag each helper's data in the backup set, so
 * restore matches data by them.
 */
package com.ixrotor.runingman;

import android.app.backup.BackupAgentHelper;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class jw_backUpHelper extends BackupAgentHelper {
	// Backup key for the shared preferences
	static final String PREFS_BACKUP_KEY = "prefs";
	// Backup key for the files
	static final String FILE_BACKUP_KEY = "files";
	@Override
	public void onCreate() {
		super.onCreate();
        FileBackupHelper fhelper = new FileBackupHelper(this, "", "");
        SharedPreferencesBackupHelper sphelper = new SharedPreferencesBackupHelper(this, "Cocos2dxPrefsFile");
        addHelper(PREFS_BACKUP_KEY, sphelper);
        addHelper(FILE_BACKUP_KEY, fhelper);
	}
}
