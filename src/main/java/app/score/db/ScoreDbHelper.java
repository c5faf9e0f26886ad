/*
 * Creates the SQLite file that stores game scores and rebuilds its one table when the schema
 * version changes.
 */
package app.score.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScoreDbHelper extends SQLiteOpenHelper {

    private static final String DBNAME = "sabinaquiz.db";

    public ScoreDbHelper(Context context) {
        // Version 1. Raising it makes the helper call onUpgrade on the next open, and onUpgrade
        // drops every saved score.
        super(context, DBNAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order matters: ScoreRepository.readScore reads the values by position, 0 to 7, in
        // exactly this order.
        db.execSQL("create table scores(_id integer primary key autoincrement,totalScore integer,totalAnswers integer,correctAnswers integer,bestConsecutiveAttempts integer,correctnessRate integer,gamerName text text not null,gameMode integer);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS scores");
        onCreate(db);
    }


}
