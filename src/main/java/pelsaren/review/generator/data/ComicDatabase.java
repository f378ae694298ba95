/*
 * Reads article rows from a SQLite file bundled in the app assets. Every public query goes through
 * openDatabase, which copies comic.db out of the assets on first use and then opens that copy.
 * Each query opens its own connection, maps cursor rows to DataModel objects, and closes both the
 * cursor and the connection before returning. Rows from datamodel get their image from
 * randomImage, which opens another connection for every row, while xsmodel rows carry their own
 * img column.
 */
package pelsaren.review.generator.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pelsaren.review.generator.App;
import pelsaren.review.generator.model.DataModel;

public class ComicDatabase {
    /**
     * Returns every datamodel row with the newest id first. An empty table gives an empty list,
     * because moveToFirst returns false.
     */
    public  static List<DataModel> getAllModels(){
        SQLiteDatabase database = new ComicDatabase().openDatabase(App.getContext() );
        Cursor query = database.rawQuery("select * from datamodel order by id desc",null);
       List<DataModel> models=new ArrayList<>();
        if (query.moveToFirst()){
            do {
                DataModel model=new DataModel();
                @SuppressLint("Range") String title = query.getString(query.getColumnIndex("title"));
                model.setTitle(title);
                // Runs once per row, so a table of n rows opens the database n+1 times in total,
                // and two rows may end up with the same image.
                model.setImg(randomImage());
                @SuppressLint("Range") String content = query.getString(query.getColumnIndex("content"));
                model.setContent(content);
                @SuppressLint("Range") String miaoshu = query.getString(query.getColumnIndex("miaoshu"));
                model.setDes(miaoshu);
                @SuppressLint("Range") String type = query.getString(query.getColumnIndex("type"));
                model.setType(type);
                models.add(model);
            }while (query.moveToNext());
        }
        query.close();
        database.close();
        return models;
    }
    /**
     * Matches titles that contain name anywhere. Because name is bound as a parameter, quotes in
     * it need no escaping, but any % or _ inside it still acts as a LIKE wildcard. A null name is
     * concatenated as the text null, which gives the pattern %null%.
     */
    public  static List<DataModel> searchByTitle(String name){
        SQLiteDatabase database = new ComicDatabase().openDatabase(App.getContext() );
        Cursor query = database.rawQuery("select * from datamodel where title like ? order by id desc",new String[] { "%" + name + "%" });
        List<DataModel> models=new ArrayList<>();
        if (query.moveToFirst()){
            do {
                DataModel model=new DataModel();
                @SuppressLint("Range") String title = query.getString(query.getColumnIndex("title"));
                model.setTitle(title);
                model.setImg(randomImage());
                @SuppressLint("Range") String content = query.getString(query.getColumnIndex("content"));
                model.setContent(content);
                @SuppressLint("Range") String miaoshu = query.getString(query.getColumnIndex("miaoshu"));
                model.setDes(miaoshu);
                @SuppressLint("Range") String type = query.getString(query.getColumnIndex("type"));
                model.setType(type);
                models.add(model);
            }while (query.moveToNext());
        }
        query.close();
        database.close();
        return models;
    }
    /**
     * Uses the same row mapping as searchByTitle, but filters on a substring of the type column
     * instead of the title.
     */
    public  static List<DataModel> searchByType(String name){
        SQLiteDatabase database = new ComicDatabase().openDatabase(App.getContext() );
        Cursor query = database.rawQuery("select * from datamodel where type like ? order by id desc",new String[] { "%" + name + "%" });
        List<DataModel> models=new ArrayList<>();
        if (query.moveToFirst()){
            do {
                DataModel model=new DataModel();
                @SuppressLint("Range") String title = query.getString(query.getColumnIndex("title"));
                model.setTitle(title);
                model.setImg(randomImage());
                @SuppressLint("Range") String content = query.getString(query.getColumnIndex("content"));
                model.setContent(content);
                @SuppressLint("Range") String miaoshu = query.getString(query.getColumnIndex("miaoshu"));
                model.setDes(miaoshu);
                @SuppressLint("Range") String type = query.getString(query.getColumnIndex("type"));
                model.setType(type);
                models.add(model);
            }while (query.moveToNext());
        }
        query.close();
        database.close();
        return models;
    }
    /**
     * Collects up to 200 smallpicture values from table x and returns one of them at random.
     */
    public static String  randomImage(){
        SQLiteDatabase database = new ComicDatabase().openDatabase(App.getContext() );
        Cursor query = database.rawQuery("select * from x limit 200",null);
        List<String> models=new ArrayList<>();
        if (query.moveToFirst()){
            do {
                @SuppressLint("Range") String smallpicture = query.getString(query.getColumnIndex("smallpicture"));
                models.add(smallpicture);
            }while (query.moveToNext());
        }
        query.close();
        database.close();
        // randomInt excludes its upper bound, so the index runs from 0 to 198. For example, a draw
        // of 5 returns the sixth value read.
        return models.get(Utils.randomInt(0,199));
    }

    /**
     * Searches the xsmodel table by title substring. The image comes from the row's own img
     * column, and the description is never set because no miaoshu column is read here.
     */
    public  static List<DataModel> searchXsByTitle(String name){
        SQLiteDatabase database = new ComicDatabase().openDatabase(App.getContext() );
        Cursor query = database.rawQuery("select * from xsmodel where title like ? order by id desc",new String[] { "%" + name + "%" });
        List<DataModel> models=new ArrayList<>();
        if (query.moveToFirst()){
            do {
                DataModel model=new DataModel();
                @SuppressLint("Range") String title = query.getString(query.getColumnIndex("title"));
                model.setTitle(title);
                @SuppressLint("Range") String img = query.getString(query.getColumnIndex("img"));
                model.setImg(img);
                @SuppressLint("Range") String content = query.getString(query.getColumnIndex("content"));
                model.setContent(content);
                @SuppressLint("Range") String type = query.getString(query.getColumnIndex("type"));
                model.setType(type);
                models.add(model);
            }while (query.moveToNext());
        }
        query.close();
        database.close();
        return models;
    }
    /**
     * Makes sure comic.db exists in the app's database directory and then opens it. Returns null
     * if copying the asset fails.
     */
    public  SQLiteDatabase openDatabase(Context context) {
        // 存放数据库的目录
        String pathStr = context.getDatabasePath("comic.db").getParent();
        // 数据库文件路径
        String path = pathStr + "/comic.db";
        // 要打开的数据库文件
        File dbFile = new File(path);
        // 判断数据库是否存在
        if (dbFile.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);   // 存在则直接返回
        } else {
            File pathFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathFile);
            // mkdir also returns false when the directory already exists. The result is only
            // logged, and the copy goes ahead either way.
            boolean isMkSuccess = pathFile.mkdir();    // 创建databases目录
            if (isMkSuccess){
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
            try {
                InputStream is = context.getAssets().open("comic.db");  // 获得资源
                Log.i("test", is + "");
                FileOutputStream fos = new FileOutputStream(dbFile);
                // Copies in 1024-byte chunks until read returns no more bytes. A 2500-byte asset,
                // for example, takes three writes of 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int count;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch(IOException e){
                e.printStackTrace();
                // Any read or write failure ends the attempt without a retry.
                return null;
            }

        }
        // Calls itself one more time. The file now exists, so that call takes the first branch and
        // opens the copy.
        return this.openDatabase(context);
    }
}
