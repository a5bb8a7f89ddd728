/*
 * Holds two manual test routines. getProjectFileNumber walks a directory tree recursively and sums
 * the line counts of the files whose names end with a given suffix; main prints that total. The
 * other two methods each start five threads that interleave requests for the current id and a
 * token. One set goes to the shared TQueue.getInstance() and the other to
 * TokenQueue.getInstance(), so that both singletons see concurrent calls.
 */
package vc.cn.test;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import vc.cn.util.TQueue;
import vc.cn.util.TokenQueue;

public class TQTest {
    public static void main(String[] args) {
        int num = 0;
        try {
            // If the walk throws, the trace is printed and 0 is printed as the count.
            num = getProjectFileNumber(new File("/Users/someone/workspace/sample/Startup"), ".java");
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println(num);
    }

    /**
     * Returns the total line count of the matching files at or below file. A path that does not
     * exist contributes 0. The suffix match is a plain case-sensitive endsWith, so ".java" does
     * not match "A.JAVA".
     */
    public static int getProjectFileNumber(File file, String endsWith) throws IOException {
        int number = 0;
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File subFile : files) {
                    number += getProjectFileNumber(subFile,endsWith);
                }
            } else {
                if (file.isFile() &&
                        file.getName().endsWith(endsWith)) {
                    // readLine counts a last line that has no trailing newline, and an empty file
                    // adds 0. The finally closes the reader even when reading throws, and the
                    // IOException then goes on to the caller.
                    BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                    try {
                        while (br.readLine() != null) {
                            number++;
                        }
                    } finally {
                        br.close();
                    }
                }else {
                    // Each file that does not match is printed with a "===" prefix and adds
                    // nothing to the count.
                    System.out.println("==="+file.getAbsolutePath());
                }
            }

        }
        return number;
    }

    /**
     * Every thread logs its results under the tag "tin1thread", so the order of the log lines
     * shows how calls from the five threads interleave on the shared TQueue instance.
     */
    public static void TestIdsTokensFromSp(){
        Thread t1 = new Thread() {
            public void run() {
                Log.d("tin1thread", "token:"+getOneTokenFromSp());
                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());
                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());
            }
        };

        Thread t2 = new Thread() {
            public void run() {

                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());
                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());

                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());
            }
        };

        Thread t3 = new Thread() {
            public void run() {           Log.d("tin1thread", "id:"+getCurrentIdFromSp());
                Log.d("tin1thread", "token:"+getOneTokenFromSp());
                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());

                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());

            }
        };

        Thread t4 = new Thread() {
            public void run() {
                Log.d("tin1thread", "id:"+getCurrentIdFromSp());
                Log.d("tin1thread", "token:"+getOneTokenFromSp());
                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());

                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());


            }
        };

        Thread t5 = new Thread() {
            public void run() {         Log.d("tin1thread", "id:"+getCurrentIdFromSp());
                Log.d("tin1thread", "token:"+getOneTokenFromSp());
                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());

                Log.d("tin1thread", "id:"+getCurrentIdFromSp());

                Log.d("tin1thread", "token:"+getOneTokenFromSp());

            }
        };

        // None of the threads is joined, so this method returns at once and the log order can
        // differ from run to run.
        t1.start();
        t2.start();
        t3.start();
        t4.start();
        t5.start();
    }

    /**
     * Each of the five threads makes three id/token call pairs on the shared TokenQueue instance.
     * All return values are discarded.
     */
    public static void TestIdsTokensFromDb(final Context context) {

        Thread t1 = new Thread() {
            public void run() {
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
            }
        };

        Thread t2 = new Thread() {
            public void run() {
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
            }
        };

        Thread t3 = new Thread() {
            public void run() {
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
            }
        };

        Thread t4 = new Thread() {
            public void run() {
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
            }
        };

        Thread t5 = new Thread() {
            public void run() {
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
                getCurrentIdFromDb();
                getOneTokenFromDb(context);
            }
        };

        t1.start();
        t2.start();
        t3.start();
        t4.start();
        t5.start();
    }

    public static String getCurrentIdFromSp(){
        return TQueue.getInstance().getMyId();
    }
    /**
     * Any exception from getOneToken is printed and "" is returned, so a caller cannot tell a
     * failure apart from an empty token.
     */
    public static String getOneTokenFromSp() {
        String token = "";
        try {
            token = TQueue.getInstance().getOneToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public static String getCurrentIdFromDb(){
        return TokenQueue.getInstance().getMyId();
    }
    public static String getOneTokenFromDb(Context context) {
        // Unlike the Sp variant, nothing is caught here, so an exception ends the calling thread's
        // run.
        return TokenQueue.getInstance().getOneToken(context);
    }
}
