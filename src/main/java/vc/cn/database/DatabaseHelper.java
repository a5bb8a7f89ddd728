/*
 * Opens the app's SQLite file through ORMLite and creates one table per class in TABLES. getHelper
 * builds the helper lazily from the application context. onUpgrade reruns the same table creation.
 */
package vc.cn.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import vc.cn.bean.AllTags;
import vc.cn.bean.Draft;
import vc.cn.bean.HistoryRecordBean;
import vc.cn.bean.HistoryRecordInvestroBean;
import vc.cn.bean.Token;

/**
 * The app's one SQLite database, shared by the DAOs through getHelper. getDao(Class) is
 * ORMLite's own and throws SQLException.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "vc.db";
    /**
     * Raising this number makes Android call onUpgrade on devices that already have vc.db.
     */
    private static final int DB_VERSION = 1;
    private static final Class<?>[] TABLES = {AllTags.class, Draft.class, HistoryRecordBean.class,
            HistoryRecordInvestroBean.class, Token.class};
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so that two threads calling at once cannot build two helpers. Using the
     * application context keeps the singleton from holding an Activity.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // onCreate cannot throw the checked SQLException, so it is rethrown unchecked and
            // opening the database fails.
            throw new RuntimeException(e);
        }
    }

    /**
     * Only version 1 exists, so there is nothing to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Creation uses createTableIfNotExists, so existing tables and their rows stay as they are
        // and only missing tables are added.
        onCreate(database, connectionSource);
    }
}
