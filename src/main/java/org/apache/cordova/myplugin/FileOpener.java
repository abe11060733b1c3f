/*
 * Opens a local file in an external app, which Android picks from a MIME type guessed from the
 * URL's extension. Before launching, openFile deletes every other entry in the file's folder and
 * keeps only the file being opened. execute sends no success or error to the callback; it only
 * returns true for "openFile" and false otherwise.
 */
package org.apache.cordova.myplugin;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class FileOpener extends CordovaPlugin {
    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext)
            throws JSONException {
        boolean isTrue = false;
        if (action.equals("openFile")) {
            String msg = args.getString(0);
            // No result is sent through the callback, and any exception thrown inside openFile
            // propagates out of execute.
            openFile(msg);
            isTrue = true;
        }
        return isTrue;
    }
 
    private void openFile(String url) {
        Intent intent;
        Uri uri = Uri.parse(url);
        System.out.println("!!!!!!!" + url);
        String u = url.substring(7);
        System.out.println("!!!!!!!" + u);
        File file = new File(u);
        String currentFile = file.getName();
        File parentFile = file.getParentFile();
        System.out.println("currentFile="+currentFile);
        System.out.println("parentFile="+parentFile);
        // A path with no parent folder gives no listing, so nothing is deleted; listFiles also
        // returns null when the folder cannot be read.
        File [] arr = parentFile == null ? null : parentFile.listFiles();
        for (int i=0;arr != null && i<arr.length;i++) {
            // Removes every sibling whose name differs, plus any entry that is a directory;
            // File.delete only removes empty directories and signals failure by returning false,
            // which is not checked here.
            if (!arr[i].getName().equals(currentFile) || arr[i].isDirectory()) {
                arr[i].delete();
            }
        }
        // The checks call contains on the whole URL and the first match wins, so "report.pdf.txt"
        // opens as application/pdf, and a ".docx" name already matches the ".doc" test.
        if (url.contains(".doc") || url.contains(".docx")) {
            // Word document
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/msword");
        } else if (url.contains(".pdf")) {
            // PDF file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
        } else if (url.contains(".ppt") || url.contains(".pptx")) {
            // Powerpoint file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if (url.contains(".xls") || url.contains(".xlsx")) {
            // Excel file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (url.contains(".rtf")) {
            // RTF file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/rtf");
        } else if (url.contains(".wav")) {
            // WAV audio file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "audio/x-wav");
        } else if (url.contains(".gif")) {
            // GIF file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/gif");
        } else if (url.contains(".jpg") || url.contains(".jpeg")) {
            // JPG file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/jpeg");

        } else if (url.contains(".txt")) {
            // Text file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "text/plain");
        } else if (url.contains(".mpg") || url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi")) {
            // Video files
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/*");
        } else if (url.contains(".apk")) {
            // APK files
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }  
        else {
            intent = new Intent(Intent.ACTION_VIEW); 
            intent.setDataAndType(uri, "*/*"); 
        }  
        // Android throws ActivityNotFoundException when no installed app accepts the intent.
        this.cordova.getActivity().startActivity(intent);
    }
 
}
