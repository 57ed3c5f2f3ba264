/*
 * Sends HTTP requests through the Apache client and parses each reply into a JSONObject.
 * makeHttpRequest sends form parameters by POST or as a GET query string, and makePostHttpRequest
 * posts a multipart body. Both read the whole body as UTF-8, drop everything before the first "{",
 * and keep the stream, the text and the result in the public fields, so each call overwrites the
 * previous one's state. A null return means no parsable object arrived.
 */
package np.com.softwel.nwash_urban_sanitation;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    public InputStream inputStream = null;
    public JSONObject jsonObject = null;
    public String jsonString = "";
    public JSONParser(){
    }

    public JSONObject makeHttpRequest(String url, String postMethod, List<NameValuePair> nameValParam){
        // A failed request must not read or return the previous call's response.
        inputStream = null;
        jsonString = "";
        DefaultHttpClient httpClient = null;
        try{
            // A method name other than "POST" or "GET" sends nothing and leaves inputStream null.
            // The read below then fails and the call returns null.
            if(postMethod.equals("POST")){
                httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(url);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValParam));
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                inputStream = httpEntity.getContent();
            }
            else if(postMethod.equals("GET")){
                httpClient = new DefaultHttpClient();
                String paramString = URLEncodedUtils.format(nameValParam, "utf-8");
                url+="?" + paramString;
                HttpGet httpGet = new HttpGet(url);
                HttpResponse httpResponse = httpClient.execute(httpGet);
                HttpEntity httpEntity = httpResponse.getEntity();
                inputStream = httpEntity.getContent();
            }
        }
        catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
        catch(ClientProtocolException e){
            e.printStackTrace();
        }
        catch(IOException e){
            e.printStackTrace();
        }

        try{
            // A null stream from a failed request throws here and is logged, leaving jsonString
            // empty. If the reply has no "{", indexOf gives -1 and substring throws after
            // jsonString was reset, so a reply of "ok" also ends as an empty string and a null
            // result.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while((line = reader.readLine()) != null){
                sb.append(line + "\n");
            }
            inputStream.close();
            jsonString = "";
            jsonString = sb.toString().substring(sb.indexOf("{"));
        }
        catch(Exception e){
            Log.e("Buffer Error", "Error converting result " + e.toString());
        }
        // The shutdown comes only after the body is read, because the stream is tied to the
        // client's connection.
        if (httpClient != null)
            httpClient.getConnectionManager().shutdown();

        try {
            // Resetting first makes a parse failure return null rather than the previous call's
            // object; an empty jsonString always fails to parse.
            jsonObject = null;
            jsonObject = new JSONObject(jsonString);
        }
        catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data " + e.toString());
        }

        return jsonObject;
    }

    /**
     * Unlike makeHttpRequest, any exception here returns null at once, and the client is always
     * shut down in finally.
     */
    public JSONObject makePostHttpRequest(String url, Context context, MultipartEntityBuilder sendEntity){
        jsonString = "";
        HttpClient httpClient = null;
        try {
            HttpPost httpPost = new HttpPost(url);
            httpClient = new DefaultHttpClient();
            httpPost.setEntity(sendEntity.build());
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getMemoryClass is the per-app heap budget in megabytes; below 25, a collection is
            // requested before the built body is sent.
            int memoryClass = am.getMemoryClass();
            if(memoryClass < 25)
                System.gc();
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                inputStream.close();
                jsonString = "";
                jsonString = sb.toString().substring(sb.indexOf("{"));
            } catch (Exception e) {
                Log.e("Buffer Error", "Error converting result " + e.toString());
            }

            try {
                jsonObject = null;
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                Log.e("JSON Parser", "Error parsing data " + e.toString());
            }

            return jsonObject;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        catch (OutOfMemoryError e) {
            System.gc();
            Toast.makeText(context,"Run out of memory please colse the other background apps and try again!",Toast.LENGTH_LONG).show();
            return null;
        }
        finally {
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
    }
}
