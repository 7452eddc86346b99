/*
 * Timer task holding a SingingController; each run only checks whether its media player is null
 * and takes no action either way.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import java.util.TimerTask;

class IdleTimerTask extends TimerTask {
	final SingingController player;
	IdleTimerTask(SingingController player){super();this.player=player;}

          public void run() {             
              if( player.mediaPlayer == null ){

              }
          }
      }
