/*
 * Provides small helpers for random numbers and for reading text assets. isHidden uses the asset
 * reader to check a name against the comma-separated list stored in hiddenkey.json.
 */
package pelsaren.review.generator.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import pelsaren.review.generator.App;

public class Utils {
    /**
     * Returns a value from min up to max minus one, so randomInt(0, 199) gives 0 to 198. max must
     * be greater than min, or nextInt throws.
     */
    public static int randomInt(int min, int max) {
        Random rand = new Random();

        return rand.nextInt(max-min)+min;
    }
    /**
     * Joins lines without separators, so line breaks are lost. On any error it returns whatever
     * text was read before the failure.
     */
    public static String readAsset(String id) {
        StringBuffer sb = new StringBuffer();
        try {
            InputStreamReader inputReader = new InputStreamReader(App.getContext().getAssets().open(id));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line="";
            while((line = bufReader.readLine()) != null)
                sb.append(line);
            bufReader.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return sb.toString();
    }
    /**
     * Rereads and parses hiddenkey.json on every call. Returns true when name contains any
     * comma-separated entry of the hiddenKey value; for example, with hiddenKey set to a,b, the
     * name xbx counts as hidden.
     */
    public static boolean  isHidden(String name){

        String reg = readAsset("hiddenkey.json");
        Map<String,String> map= new Gson().fromJson(reg, new TypeToken<Map<String,String>>() {}.getType());
        String hiddenKey = map.get("hiddenKey");
        String[] split = hiddenKey.split(",");
        List<String> hideList = Arrays.asList(split);
        for (String s : hideList) {
            if (name.contains(s)){
                return true;
            }
        }
        if (hideList.contains(name)){
            return true;
        }
        return false;
    }
}
