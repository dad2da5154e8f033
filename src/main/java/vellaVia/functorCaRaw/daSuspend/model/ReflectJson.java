/*
 * Turns an object into a JSON string by reflection. toJson lists the fields declared directly on
 * the object's class and calls a public no-argument method looked up from each field's name. It
 * puts every non-empty String result under that field's name. When an accessor can't be found or
 * fails, invokeGetter logs it and returns null, so that field is skipped rather than stopping the
 * output.
 */
package vellaVia.functorCaRaw.daSuspend.model;

import android.text.TextUtils;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * JSON工具类，通过反射读取对象的字段
 */
public class ReflectJson {

    private static final String TAG = Strings.decodeWithKeyFirst(new byte[]{},(byte)-69, new byte[]{});

    /**
     * 按字段名拼出访问方法名并反射调用，失败时返回null
     */
    private static Object invokeGetter(String fieldName, Object entity)
    {
        try {
            // An empty field name makes substring throw here. The catch then returns null, as it
            // does for any missing or failing accessor.
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            // The method name is the decoded prefix, then the upper-cased first letter, then the
            // rest of the name; for example, field "phone" gives that prefix followed by "Phone".
            String getter = Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte)-69) + firstLetter + fieldName.substring(1);
            Method method = entity.getClass().getMethod(getter, new Class[] {});
            return method.invoke(entity);
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
                    System.out.println(Strings.decodeSeedFirst((byte)-69,new byte[]{},new byte[]{}));
            return null;
        }
    }

    /**
     * 获取对象声明的全部字段名
     * @param obj
     * @return
     */
    private static String[]  getFieldNames(Object obj) {
        Field fields[];
        String fieldNames[] = null;

        try {
            // Only fields declared on the runtime class itself are listed, static ones included.
            // Inherited fields are not.
            fields = obj.getClass().getDeclaredFields();
            fieldNames = new String[fields.length];

            for (int i = 0; i < fields.length; i++) {
                fieldNames[i] = fields[i].getName();
            }

        } catch (SecurityException e) {
            Logger.debug(TAG, e.getMessage()) ;
            System.out.println(e.toString());
        }

        // This stays null if the security check fails, and toJson's loop then hits that null.
        return fieldNames;

    }

    /**
     * 将对象中非空的字符串字段转为JSON
     * @param obj
     * @return
     */
    public static String toJson(Object obj)
    {

        JSONObject jsonObject = new JSONObject();
        String json = "";

        try {
            // Set to the empty object text first, so an exception before the final toString still
            // returns "{}" rather than a partial object.
            json = jsonObject.toString();
            String[] fieldNames =  getFieldNames(obj);

            for (int i = 0; i < fieldNames.length; i++) {
                // A getter that returns a non-String makes this cast throw, which ends the whole
                // loop and leaves the earlier "{}". Null and empty values are left out by the
                // check below.
                String value = (String)invokeGetter(fieldNames[i], obj);
                if(!TextUtils.isEmpty(value))
                    jsonObject.put(fieldNames[i],value);
            }
            json = jsonObject.toString();
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage()) ;
        }

        return json;
    }

}
