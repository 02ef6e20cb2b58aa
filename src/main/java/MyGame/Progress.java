/*
 * Keeps game progress in static state: which levels and per-level modes are open, and which ones
 * are selected. The static initializer sizes the arrays for three levels and three modes.
 * unlockLevel marks the following level open, saves it through SaveData and resets the current
 * mode. The load methods fill both arrays by reading SaveData keys built from the indices.
 */
package MyGame;

public final class Progress 
{
	public static int levelCount;
	public static int currentLevel;
	/**
	 * A value of 1 marks an unlocked level, indexed by level number from 0.
	 */
	public static int levelUnlocked[];
	
	public static int modeCount;
	public static int currentMode;
	/**
	 * Indexed as [level][mode]; it is sized from levelCount, so the initializer must set
	 * levelCount before allocating it.
	 */
	public static int modeUnlocked[][];

	
	static
	{
		levelCount = 3;
		currentLevel = 0;
		levelUnlocked = new int[levelCount];
		
		modeCount = 3;
		currentMode = 0;
		modeUnlocked = new int[levelCount][modeCount];
	}
	
	public static void unlockLevel(int level)
	{
		// Finishing a level opens the next one; for example, level 1 unlocks index 2, while level
		// 2, the last of 3, changes and saves nothing.
		int nextLevel = level + 1;
		
		if(nextLevel < levelCount)
		{
			levelUnlocked[nextLevel] = 1;
			
			SaveData.save("level_lock" + nextLevel,"1");
			
			currentMode = 0;
		}
	}
	
	public static void setCurrentLevel(int level)
	{		
		currentLevel = level;
	}
	
	public static void loadLevelLocks()
	{
		for(int i = 0; i < levelCount; i++)
		{
			String loaded = SaveData.load("level_lock" + i).trim();
			
			if(i == 0) {levelUnlocked[i] = 1;}

			else
			{
				if(loaded.equals("1"))
				{
					try 
					{
						levelUnlocked[i] = 1;
					} 
					catch (Exception e) {}
				}
				else levelUnlocked[i] = 1;
			}
		}
	}
	
	public static void setCurrentMode(int mode)
	{
		currentMode = mode;
	}
	
	public static void loadModeLocks()
	{
		for(int i = 0; i < levelCount; i++)
		{
			for(int j = 0; j < modeCount; j++)
			{
				// Both indices are joined with no separator, so level 1 mode 2 reads the key
				// "mode_lock12".
				String loaded = SaveData.load("mode_lock" + i + j).trim();
				
				if(j == 0) {modeUnlocked[i][j] = 1;}	
				else
				{
					if(loaded.equals("1"))
					{
						try 
						{
							modeUnlocked[i][j] = 1;
						} 
						catch (Exception e) {}
					}
					else modeUnlocked[i][j] = 1;
				}
			}
		}
	}
}
