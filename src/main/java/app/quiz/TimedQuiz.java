/*
 * Quiz with a countdown. startTimer turns timeText, given as minutes and seconds, into a
 * CountDownTimer that rewrites timeText every second and calls finish when time runs out. finish
 * marks this quiz done, notifies the registered listener and cancels the timer; cancelTimer stops
 * the timer without either of the other steps.
 */
package app.quiz;

import android.os.CountDownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimedQuiz extends BaseQuiz {
    public CountDownTimer timer;
    public String timeText;
    public TimerListener listener = null;

    public interface TimerListener {
        void onTimerFinished();
    }
    /**
     * Hides BaseQuiz's field of the same name; finish and getFinished use this one.
     */
    public boolean finished = false;

    public TimedQuiz(QuestionBank questionBank, List<String> tags, String timeText, String name) {
        super(questionBank, tags, name);
        this.timeText = timeText;
    }

    public void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    public String getTimeText() {
        return this.timeText;
    }

    public Boolean getFinished() {
        return this.finished;
    }

    public final void finish() {
        this.finished = true;
        if (this.listener != null) {
            this.listener.onTimerFinished();
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    public void setListener(TimerListener timerListener) {
        this.listener = timerListener;
    }

    public void startTimer() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        // Parsing in UTC makes getTime equal the duration itself, so "02:30" becomes 150000 ms. A
        // parse failure leaves date null and starts a zero-length timer.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(this.timeText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.timer = new CountDownTimer(date != null ? date.getTime() : 0, 1000) {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                // Rewrites timeText as m:ss, so 149000 ms left gives "2:29".
                timeText = String.format(Locale.getDefault(), "%d:%02d", (int) ((millisUntilFinished / 60000) % 60), seconds);
            }
        }.start();
    }
}
