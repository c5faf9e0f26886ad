/*
 * Reads and writes rows of the scores table and keeps at most ten rows per game mode, replacing
 * the lowest score when a higher one arrives. open must run before any query, because database
 * stays null until then, and close releases the helper's connection. Rows come back as ScoreRecord
 * objects built by readScore from column positions in creation order.
 */
package app.score.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.quiz.ScoreRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreRepository {
    // Database fields
    public SQLiteDatabase database;
    public final ScoreDbHelper helper;


    public ScoreRepository(Context context) {
        helper = new ScoreDbHelper(context);
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * Relies on the cursor returning all columns in creation order. Position 0 is _id, stored as
     * the timestamp, and position 7 is gameMode, passed to setFailedAnswers.
     */
    public final ScoreRecord readScore(Cursor cursor) {
        var score = new ScoreRecord();
        score.setTimestamp(cursor.getLong(0));
        score.setTotalScore(cursor.getInt(1));
        score.setTotalAnswers(cursor.getInt(2));
        score.setCorrectAnswers(cursor.getInt(3));
        score.setBestSequence(cursor.getInt(4));
        score.setCorrectness(cursor.getInt(5));
        score.setGamerName(cursor.getString(6));
        score.setFailedAnswers(cursor.getInt(7));
        return score;
    }

    public void deleteByGameMode(int gameMode) {
        database.delete("scores", "gameMode = " + gameMode, null);
    }

    public final void deleteById(long scoreId) {
        database.delete("scores", "_id = " + scoreId, null);
    }

    /**
     * Passes the timestamp as the row id, because readScore stores _id in the timestamp field.
     */
    public void deleteScore(ScoreRecord score) {
        deleteById(score.getTimestamp());
    }

    /**
     * Rows come back highest totalScore first. With no matching rows, moveToFirst leaves the
     * cursor after the last row, so the list stays empty.
     */
    public List<ScoreRecord> listByGameMode(int gameMode) {
        List<ScoreRecord> scores = new ArrayList<>();
        Cursor cursor = database.query("scores", null,
                "gameMode = " + gameMode, null, null, null, "totalScore DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            var score = readScore(cursor);
            scores.add(score);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return scores;
    }

    /**
     * Returns a one-entry map from row _id to that row's score. In a MIN query, SQLite fills a
     * bare column from the row holding the minimum, and with no matching rows it still returns one
     * row of NULLs.
     */
    public final HashMap<Long, Integer> findLowestScore(int gameMode) {
        Cursor cursor = database.query("scores", new String[]{"MIN(totalScore), _id"},
                "gameMode = " + gameMode, null, null, null, null);
        cursor.moveToFirst();
        HashMap<Long, Integer> lowest = new HashMap<>();
        lowest.put(cursor.getLong(1), cursor.getInt(0));
        cursor.close();
        return lowest;
    }

    /**
     * Fetches every column of the matching rows only to read the row count.
     */
    public final int countByGameMode(int gameMode) {
        Cursor cursor = database.query("scores", null,
                "gameMode = " + gameMode, null, null, null, null);
        int num = cursor.getCount();
        cursor.close();
        return num;
    }


    public void saveScore(int totalScore, int totalAnswers, int correctAnswers, int bestConsecutiveAnswers, int correctness, String gamerName, int gameMode) {
        var lowest = findLowestScore(gameMode);
        // a full table (10 entries) drops its lowest score when the new one beats it
        if (lowest.entrySet().iterator().next().getValue() < totalScore && countByGameMode(gameMode) >= 10) {
            deleteById(lowest.entrySet().iterator().next().getKey());
        }
        // Counted again after any deletion. If the lowest score in a full mode is 50, a new 60
        // deletes it, the count drops to nine and the new row is inserted. A new 50 only ties, so
        // nothing is deleted, the count stays ten and the score is discarded.
        if (countByGameMode(gameMode) < 10) {
            ContentValues score = new ContentValues();
            score.put("totalScore", totalScore);
            score.put("totalAnswers", totalAnswers);
            score.put("correctAnswers", correctAnswers);
            score.put("bestConsecutiveAttempts", bestConsecutiveAnswers);
            score.put("correctnessRate", correctness);
            score.put("gamerName", gamerName);
            score.put("gameMode", gameMode);

            database.insert("scores", null, score);
        }
    }

}
