/*
 * Uploads a list of files for a case and retries each file based on the results FileUploader
 * reports back through onStateChange. startUploadInBackground checks the context, URL, case id and
 * list, then queues uploadFile for each file with its list position as the index. uploadFile
 * builds a FileUploader, records the attempt number in retryCounts and starts the request.
 * onStateChange deletes the local file when the response status is "0", and calls uploadFile again
 * for the same index on another status or on result code -1, until the attempt number reaches
 * maxRetries.
 */
package com.calnevia.indosat.care.tasks;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.callbacks.IFileUploadCallback;
import com.calnevia.indosat.care.utils.FileUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONObject;

/**
 * Util to upload files to server as background task.
 * how to use?
 * 1 . new instance of this class.
 * 2 . set server URL where upload service is running.
 * 3 . set attachments list.
 * 4 . set caseId as per response received from case e2e .
 * 4 . call method {startUploadInBackground} .
 *
 */
public class BackgroundFileUploaderTask implements IFileUploadCallback {
    public String serverUrl = "";
    public String caseId = "";
    public String caseCommentId = "";
    /**
     * This is compared with the stored attempt number, which is 0 for the first send; with the
     * default 3, a file is sent at most four times (attempts 0 to 3), and -1 stops every file
     * before its first send.
     */
    public int maxRetries = 3;
    public final MyIM3 app;
    public ArrayList<File> attachments = new ArrayList<>();
    /**
     * Maps list index to the last attempt number; it is written from executor threads and from
     * FileUploader callbacks, and Hashtable's methods are synchronized.
     */
    public final Hashtable<Integer, Integer> retryCounts = new Hashtable<>();

    public BackgroundFileUploaderTask(MyIM3 _iApp, String _serverUrl) {
        this.app = _iApp;
        this.serverUrl = _serverUrl;
    }

    public void setMaxRetries(int maxAttempts) {
        this.maxRetries = maxAttempts;
    }

    public void setAttachments(ArrayList<File> attachments) {
        this.attachments = attachments;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setCaseCommentId(String caseCommentId) {
        this.caseCommentId = caseCommentId;
    }

    public final void uploadFile(File f, int index) {
        if (f == null) return;
        try {
            // -1 means no attempt yet, so the first send records 0.
            int tries = -1;
            if(retryCounts.containsKey(index)) {
                tries = retryCounts.get(index);
            }
            if (tries == maxRetries) {
                return;
            }
            String fileName = f.getName();
            FileUploader uploader = new FileUploader(app, this);
            uploader.setCaseAttachmentName(fileName);
            uploader.setCaseId(caseId);
            uploader.setCaseCommentId(caseCommentId);
            JSONObject obj = new JSONObject();
            obj.put("filePath", f.getAbsolutePath());
            obj.put("index", index);
            // The path, index and attempt number come back in onStateChange's attachment argument,
            // which is how a result is matched to its file.
            obj.put("retries", tries + 1);

            uploader.setCaseAttachmentIndex(obj);
            retryCounts.put(index, tries + 1);
            // Request type 1 is the type onStateChange checks before acting on a result.
            uploader.userRequest(1, serverUrl, f.getAbsolutePath(), "");
        } catch (Exception err) {
            TraceUtils.logException(err);
        }
    }

    /**
     * This does nothing unless the context, URL, case id and attachment list are all usable;
     * caseCommentId is not checked.
     */
    public void startUploadInBackground() {
        if (Utils.isInValidContext(app))
            return;

        if(Utils.isNullOrEmpty(serverUrl)) {
            return;
        }

        if (Utils.isNullOrEmpty(caseId)) {
            return;
        }
        if (attachments == null || attachments.size() == 0) {
            return;
        }

        try {
            int index = 0;
            // Each file gets its own BackgroundTask, and so its own single-thread executor, so the
            // files are not queued behind one another.
            for (File f : attachments) {
                final int fileIndex = index;
                Runnable job = () -> uploadFile(f, fileIndex);
                BackgroundTask task = new BackgroundTask();
                task.executeJobInBackground(job);
                index++;
            }
        } catch (Exception err) {
            TraceUtils.logException(err);
        }

    }


    /**
     * Only type 1 with result code 0 or -1 is acted on; other result codes are ignored, and a
     * response that isn't JSON is logged.
     */
    @Override
    public void onStateChange(int type, int resultCode, int percent, int bytes, Object responseData, JSONObject attachment) {
        if (type == 1) {
            File f = new File(attachment.optString("filePath"));
            if (resultCode == 0) {
                try {
                    JSONObject obj = new JSONObject(responseData.toString());
                    String status = obj.optString("status");
                    // A status of "0" means the upload is done, so the local file is deleted; a
                    // file that is already gone is skipped.
                    if (status.equalsIgnoreCase("0")) {
                        if (!f.exists()) {
                            return;
                        }
                        FileUtils.deleteRecursive(app, f);
                    } else {
                        // upload again
                        uploadFile(f, attachment.optInt("index"));
                    }
                } catch (Exception er) {
                    TraceUtils.logException(er);
                }
            } else if (resultCode == -1) {
                // network failure and other errors
                uploadFile(f, attachment.optInt("index"));
            }
        }
    }
}
