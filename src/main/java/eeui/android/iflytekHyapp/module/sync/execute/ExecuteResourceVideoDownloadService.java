/*
 * Runs the same download-and-flag flow for tb_resource_video only. For each row it downloads the
 * cover plus every resourceUrl listed in the row's JSON content array, and sets download=1 when
 * all of them exist, either at once or from a download's success callback. Separately, it copies
 * the row's resourceUrl column into localUrl once a file exists at that path under storage.
 * fileDownload and isInsideStorage follow the base service, without the student prefix stripping.
 */
package eeui.android.iflytekHyapp.module.sync.execute;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.iflytek.mobilex.utils.StringUtils;

import eeui.android.iflytekHyapp.module.httpext.OkHttpUtils;
import eeui.android.iflytekHyapp.module.sync.dto.source.ResourceVideoDTO;
import eeui.android.iflytekHyapp.module.sync.dto.source.VideoResourceDTO;
import eeui.android.iflytekHyapp.module.sync.util.FileUtil;
import eeui.android.iflytekHyapp.module.sync.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExecuteResourceVideoDownloadService extends BaseExecuteService<ResourceVideoDTO> {

    /**
     * There is no where clause, so every video row is read on each pass.
     */
    public static String FIND_NOT_DOWNLOAD_SQL = " select id,coverUrl,resourceUrl,localUrl,download, content from tb_resource_video ";

    public static String UPDATE_DOWNLOAD_STATUS_SQL = " update tb_resource_video set download=1 where id = '%s' ";

    public static String UPDATE_LOCAL_URL_STATUS_SQL = " update tb_resource_video set localUrl='%s' where id = '%s' ";

    @Override
    protected Class<ResourceVideoDTO> getEntityClass() {
        return ResourceVideoDTO.class;
    }


    public boolean download(Context mContext) {

        List<ResourceVideoDTO> baseResourceDTOList = selectSQL(mContext, FIND_NOT_DOWNLOAD_SQL);

        if (baseResourceDTOList.isEmpty()) {
            return true;
        }

        for (ResourceVideoDTO baseResourceDTO : baseResourceDTOList) {
            boolean allFileDownloadComplete = true;
            Integer download = baseResourceDTO.getDownload();

            List<String> allFilePathList = new ArrayList<>();
            // The row's own resourceUrl column is not put in this list. Only the cover and the
            // content URLs are downloaded, and that column is merely checked below.
            allFilePathList.add(StringUtil.nullToEmpty(baseResourceDTO.getCoverUrl()));
            List<String> resourceUrlList = getResourceUrl(baseResourceDTO.getContent());
            allFilePathList.addAll(resourceUrlList);

            for (String filePath : allFilePathList) {
                // Each missing file starts its own download and yields false, which defers the
                // flag to the success callback.
                boolean fileDownloaded = fileDownload(mContext, filePath, baseResourceDTO.getId(), download, allFilePathList);
                allFileDownloadComplete = allFileDownloadComplete && fileDownloaded;
            }

            if (allFileDownloadComplete && 1 != download) {
                String updateSql = String.format(UPDATE_DOWNLOAD_STATUS_SQL, baseResourceDTO.getId());
                execOneSQL(mContext, updateSql);
            }

            String resourceUrl = StringUtil.nullToEmpty(baseResourceDTO.getResourceUrl());
            String localUrl = StringUtil.nullToEmpty(baseResourceDTO.getLocalUrl());
            // For example, with resourceUrl "/v/a.mp4" and an empty localUrl, the file
            // "/storage/emulated/0/v/a.mp4" is checked. If it exists, localUrl is set, so the next
            // pass skips the check. When both values are empty they are equal, and nothing
            // happens.
            if (!resourceUrl.equals(localUrl)) {
                boolean resourceExist = FileUtil.fileIsExists("/storage/emulated/0" + resourceUrl);
                if (resourceExist) {
                    String updateSql = String.format(UPDATE_LOCAL_URL_STATUS_SQL, resourceUrl, baseResourceDTO.getId());
                    execOneSQL(mContext, updateSql);
                }
            }
        }
        return true;
    }

    /**
     * The table is fixed, so unlike the base version the success callback never returns early.
     */
    private boolean fileDownload(Context context, String originUrl, String id, Integer download, List<String> allFilePathList) {

        if (StringUtils.isBlank(originUrl)) {
            return true;
        }

        String remoteUrl = "https://files.example/service/" + originUrl;
        // The path is appended without a separator, so it must begin with "/" to pass the storage
        // check.
        String localPath = "/storage/emulated/0" + originUrl;
        if (!isInsideStorage(localPath)) {
            Log.d(" download skipped, path outside storage = ", localPath);
            return false;
        }
        boolean fileExist = FileUtil.fileIsExists(localPath);

        Log.d(" download remoteUrl = ", remoteUrl);
        Log.d(" download localPath = ", localPath);
        Log.d(" download fileExist = ", String.valueOf(fileExist));

        if (!fileExist) {
            File file = new File(localPath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // The download is asynchronous, so the return value below reflects only whether the
            // file existed beforehand.
            OkHttpUtils.download(remoteUrl, localPath, new OkHttpUtils.ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    Log.d(" download success ", "id=" + id);
                    // mark the row as downloaded once every referenced file exists locally
                    boolean allFileDownloadComplete = true;
                    // Each finished download rechecks every path of the row, because the files can
                    // complete in any order.
                    for (String filePath : allFilePathList) {
                        if (!StringUtils.isNotBlank(filePath)) {
                            continue;
                        }
                        String localFilePath = "/storage/emulated/0" + filePath;
                        boolean fileExist = FileUtil.fileIsExists(localFilePath);
                        allFileDownloadComplete = allFileDownloadComplete && fileExist;
                    }
                    if (allFileDownloadComplete && 1 != download) {
                        String updateSql = String.format(UPDATE_DOWNLOAD_STATUS_SQL, id);
                        execOneSQL(context, updateSql);
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    Log.d(" download failure ", exception.toString());
                }

                @Override
                public void onProgress(int progress) {
                    Log.d(" download progress ", String.valueOf(progress));
                }
            }, null, "normal");
        }

        // Returns false whenever a download was just started, even one that later succeeds.
        return fileExist;
    }

    /**
     * The target's resolved path must be strictly below the resolved base directory. A resolution
     * error counts as outside.
     */
    private static boolean isInsideStorage(String localPath) {
        try {
            String base = new File("/storage/emulated/0").getCanonicalPath();
            String target = new File(localPath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Null or empty content returns an empty list without parsing. Otherwise the content is read
     * as a JSON array, and a parse error returns the URLs collected so far.
     */
    public List<String> getResourceUrl(String content) {
        if (content == null || "".equals(content)) {
            return new ArrayList<>();
        }
        List<String> resourceUrlList = new ArrayList<>();
        try {
            List<VideoResourceDTO> resourceList = JSON.parseArray(content, VideoResourceDTO.class);
            if (resourceList == null || resourceList.isEmpty()) {
                return resourceUrlList;
            }
            for (VideoResourceDTO resourceDTO : resourceList) {
                resourceUrlList.add(StringUtil.nullToEmpty(resourceDTO.getResourceUrl()));
            }
        } catch (Exception e) {
            Log.i("getLabelUrl error ", e.toString());
        }
        return resourceUrlList;
    }

}
