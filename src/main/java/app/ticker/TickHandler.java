/*
 * Drives a CountdownTimer on its looper. Each message with what 1 reports the remaining time,
 * advances elapsedMillis by one interval and reposts itself. Once elapsed passes the total, it
 * cancels the timer.
 */
package app.ticker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class TickHandler extends Handler
{
    public final CountdownTimer owner;

    public TickHandler(CountdownTimer timer, Looper looper) {
        super(looper);

        owner = timer;
    }


    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        try {
            if(msg.what == 1) {
                if(!owner.finished) {
                    // keep running this task until elapsed time reaches total duration
                    if(owner.elapsedMillis <= owner.totalMillis) {
                        owner.onTick(owner.totalMillis - owner.elapsedMillis);

                        // increment elapsed time by interval
                        owner.elapsedMillis += owner.intervalMillis;

                        // post delayed message to this handler
                        sendMessageDelayed(owner.handler.obtainMessage(1), owner.intervalMillis);
                    }
                    else {
                        owner.cancel();
                    }
                }
            }
        }
        catch(Exception e) {
            // If onTick throws, the repost is skipped, so ticking stops without onFinish.
            e.printStackTrace();
        }
    }

}
