/*
 * Downloads files named in rows of local database tables into device storage and flags each row
 * with download=1 once all its files exist. downloadByTable picks a query for the table and
 * collects each row's cover, resource and audio paths. For two tables it adds paths parsed from
 * the row's JSON content. It then calls fileDownload for each path. fileDownload maps a relative
 * path to a remote URL and a local path, starts an asynchronous download when the file is missing,
 * and reports whether the file was already present. The row flag is set either right away or by
 * the download callback that finds every file present.
 */
package eeui.android.iflytekHyapp.module.sync.execute;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.iflytek.logcatView.LogUtils;
import com.iflytek.mobilex.utils.StringUtils;

import eeui.android.iflytekHyapp.module.httpext.OkHttpUtils;
import eeui.android.iflytekHyapp.module.sync.dto.source.BaseResourceDTO;
import eeui.android.iflytekHyapp.module.sync.dto.source.QuestionUrlDTO;
import eeui.android.iflytekHyapp.module.sync.dto.source.RealizeLabelDTO;
import eeui.android.iflytekHyapp.module.sync.dto.source.paper.OptionDTO;
import eeui.android.iflytekHyapp.module.sync.dto.source.paper.QuestionDTO;
import eeui.android.iflytekHyapp.module.sync.util.FileUtil;
import eeui.android.iflytekHyapp.module.sync.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BaseDownloadService extends BaseExecuteService<BaseResourceDTO> {
    /**
     * The '%s' receives the table name. None of these queries has a where clause, so
     * already-downloaded rows come back too and are filtered by their download value later.
     */
    public static String FIND_NOT_DOWNLOAD_SQL = " select id,coverUrl,resourceUrl,download from '%s' ";

    public static String FIND_NOT_DOWNLOAD_SQL_FOR_REALIZE = " select id,coverUrl,resourceUrl,download,content from '%s' ";

    public static String FIND_NOT_DOWNLOAD_SQL_FOR_PAPER = "select id,coverUrl,audioUrl , resourceUrl,download,content from '%s'";

    /**
     * Aliasing userPhoto to coverUrl lets the student and user photo path travel in the same DTO
     * field as other tables' covers.
     */
    public static String FIND_NOT_DOWNLOAD_SQL_FOR_HEAD_PHOTO = "select id , userPhoto as coverUrl, download from '%s'";

    public static String FIND_NOT_DOWNLOAD_SQL_FOR_MENU = "select id,coverUrl,download from '%s'";

    /**
     * Both the table name and the row id are formatted in as quoted text.
     */
    public static String UPDATE_DOWNLOAD_STATUS_SQL = " update '%s' set download=1 where id = '%s' ";

    @Override
    protected Class<BaseResourceDTO> getEntityClass() {
        return BaseResourceDTO.class;
    }

    public boolean downloadByTable(Context mContext, String tableName) {

        String findNotDownloadSql = "";
        // For example, "tb_resource_ability_realize" selects the content column so getLabelUrl can
        // parse it. Any table not named here uses the generic query.
        if (tableName.equals("tb_resource_ability_realize")) {
            findNotDownloadSql = FIND_NOT_DOWNLOAD_SQL_FOR_REALIZE;
        } else if (tableName.equals("tb_student_paper_question")) {
            findNotDownloadSql = FIND_NOT_DOWNLOAD_SQL_FOR_PAPER;
        } else if (tableName.equals("tb_resource_menu")) {
            findNotDownloadSql = FIND_NOT_DOWNLOAD_SQL_FOR_MENU;
        } else if (tableName.equals("tb_student") || tableName.equals("tb_user")) {
            findNotDownloadSql = FIND_NOT_DOWNLOAD_SQL_FOR_HEAD_PHOTO;
        } else {
            findNotDownloadSql = FIND_NOT_DOWNLOAD_SQL;
        }

        List<BaseResourceDTO> baseResourceDTOList = selectSQL(mContext, String.format(findNotDownloadSql, tableName));

        // With no rows there is nothing to do. The method returns true on every path, so the
        // result never reports whether files finished downloading.
        if (baseResourceDTOList.isEmpty()) {
            return true;
        }

        for (BaseResourceDTO baseResourceDTO : baseResourceDTOList) {
            boolean allFileDownloadComplete = true;
            Integer download = baseResourceDTO.getDownload();

            List<String> allFilePathList = new ArrayList<>();
            // Null columns become "". fileDownload treats blank paths as complete, so missing
            // fields never block a row.
            allFilePathList.add(StringUtil.nullToEmpty(baseResourceDTO.getCoverUrl()));
            allFilePathList.add(StringUtil.nullToEmpty(baseResourceDTO.getResourceUrl()));
            allFilePathList.add(StringUtil.nullToEmpty(baseResourceDTO.getAudioUrl()));

            if (tableName.equals("tb_resource_ability_realize")) {
                List<String> labelList = getLabelUrl(baseResourceDTO.getContent());
                allFilePathList.addAll(labelList);
            }

            if (tableName.equals("tb_student_paper_question")) {
                List<String> questionList = getQuestionUrl(baseResourceDTO.getContent());
                allFilePathList.addAll(questionList);
            }

            for (String filePath : allFilePathList) {
                // The whole path list is passed so a later success callback can recheck every file
                // of this row. A missing file starts its download and returns false here, which
                // leaves the row unmarked for now.
                boolean fileDownloaded = fileDownload(mContext, filePath, tableName, baseResourceDTO.getId(), download, allFilePathList);
                allFileDownloadComplete = allFileDownloadComplete && fileDownloaded;
            }

            LogUtils.d(" allFilePathList ", JSON.toJSONString(allFilePathList));

            // Rows already at 1 are skipped, so the update runs at most once per pass. For
            // example, a row at 0 whose cover and resource both exist is updated here. If one file
            // is missing, the download callback decides instead.
            if (allFileDownloadComplete && 1 != download) {
                String updateSql = String.format(UPDATE_DOWNLOAD_STATUS_SQL, tableName, baseResourceDTO.getId());
                execOneSQL(mContext, updateSql);
            }
        }
        return true;
    }

    public void downloadTeacherPhoto(Context mContext) {
        // With no stored user there is no photo to fetch.
        String teacherInfo = super.getUser(mContext);
        if (teacherInfo == null) {
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(teacherInfo);
        // A null table makes the success callback return early, so only the file is fetched and no
        // row is updated. The existence result is ignored.
        fileDownload(mContext, jsonObject.getString("userPhoto"), null, null, null, null);
    }

    private boolean fileDownload(Context context, String originUrl, String tableName, String id, Integer download, List<String> allFilePathList) {

        // A blank path counts as done, so rows without that file can still be marked complete.
        if (StringUtils.isBlank(originUrl)) {
            return true;
        }

        String filePath = originUrl;

        // Student photo paths may already carry the absolute storage prefix. For example,
        // "/storage/emulated/0/a/b.jpg" becomes "/a/b.jpg", so the local path below is not
        // prefixed twice.
        if ("tb_student".equals(tableName)) {
            filePath =  filePath.replace("/storage/emulated/0", "");
        }

        String remoteUrl = "https://files.example/service/" + filePath;
        // No separator is inserted, so the path must start with "/". "/img/a.png" maps to
        // "/storage/emulated/0/img/a.png", while "img/a.png" maps to
        // "/storage/emulated/0img/a.png", which isInsideStorage rejects.
        String localPath = "/storage/emulated/0" + filePath;
        // A rejected path returns false, so its row is never flagged complete.
        if (!isInsideStorage(localPath)) {
            LogUtils.d(" download skipped, path outside storage = ", localPath);
            return false;
        }
        boolean fileExist = FileUtil.fileIsExists(localPath);

        LogUtils.d(" download remoteUrl = ", remoteUrl);
        LogUtils.d(" download localPath = ", localPath);
        LogUtils.d(" download fileExist = ", String.valueOf(fileExist));

        if (!fileExist) {
            File file = new File(localPath);
            // The parent directories are created first so the download has a folder to write into.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // The download runs asynchronously. This method returns before it finishes.
            OkHttpUtils.download(remoteUrl, localPath, new OkHttpUtils.ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (tableName == null) {
                        return;
                    }
                    LogUtils.d(" download success ", "tableName=" + tableName + ", id=" + id);
                    // mark the row as downloaded once every referenced file exists locally
                    boolean allFileDownloadComplete = true;
                    // Downloads for one row may finish in any order, so each success callback
                    // rechecks all paths. A callback that finds every file present issues the
                    // update. Repeats are harmless because the update only sets 1.
                    for (String filePath : allFilePathList) {
                        if (!StringUtils.isNotBlank(filePath)) {
                            continue;
                        }
                        // Same path mapping as the outer method, including the student prefix
                        // strip, so the existence checks look at the same files.
                        String localFilePath = "/storage/emulated/0" + ("tb_student".equals(tableName) ? filePath.replace("/storage/emulated/0", "") : filePath);
                        boolean fileExist = FileUtil.fileIsExists(localFilePath);
                        allFileDownloadComplete = allFileDownloadComplete && fileExist;
                    }
                    // download is the value read before the downloads started, so a row already at
                    // 1 is not rewritten.
                    if (allFileDownloadComplete && 1 != download) {
                        String updateSql = String.format(UPDATE_DOWNLOAD_STATUS_SQL, tableName, id);
                        execOneSQL(context, updateSql);
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    LogUtils.d(" download failure ", exception.toString());
                }

                @Override
                public void onProgress(int progress) {
                    LogUtils.d(" download progress ", String.valueOf(progress));
                }
            }, null, "normal");
        }

        // A download started on this call returns false even if it later succeeds. The row is then
        // flagged only from the callback.
        return fileExist;
    }

    /**
     * Canonical paths resolve ".." and symlinks, and the target must lie strictly under the base
     * plus a separator. For example, "/storage/emulated/0/../x" resolves outside and is rejected,
     * and so are the base itself and a sibling such as "/storage/emulated/01".
     */
    private static boolean isInsideStorage(String localPath) {
        try {
            String base = new File("/storage/emulated/0").getCanonicalPath();
            String target = new File(localPath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside storage.
            return false;
        }
    }

    /**
     * Content is a JSON array of label objects, and each label string is taken as a file path. A
     * parse error is logged, and whatever was collected before it is returned.
     */
    public List<String> getLabelUrl(String content) {
        List<String> labelList = new ArrayList<>();
        try {
            List<RealizeLabelDTO> list = JSON.parseObject(content, new TypeReference<List<RealizeLabelDTO>>() {
            });
            if (list == null || list.isEmpty()) {
                return labelList;
            }
            for (RealizeLabelDTO labelDTO : list) {
                labelList.add(StringUtil.nullToEmpty(labelDTO.getLabel()));
            }
        } catch (Exception e) {
            LogUtils.i("getLabelUrl error ", e.toString());
        }
        return labelList;
    }

    /**
     * Content is a JSON object with options and questions arrays. A missing array counts as empty.
     * Paths are gathered as each option's cover and resource, then each question's resource and
     * cover.
     */
    private List<String> getQuestionUrl(String content) {
        List<String> questionList = new ArrayList<>();
        try {
            QuestionUrlDTO questionUrlDTO = JSON.parseObject(content, QuestionUrlDTO.class);
            if (questionUrlDTO == null) {
                return questionList;
            }
            List<OptionDTO> optionList = questionUrlDTO.getOptions() != null ? questionUrlDTO.getOptions() : new ArrayList<>();
            List<QuestionDTO> questionDTOList = questionUrlDTO.getQuestions() != null ? questionUrlDTO.getQuestions() : new ArrayList<>();
            for (OptionDTO optionDTO : optionList) {
                questionList.add(StringUtil.nullToEmpty(optionDTO.getCoverUrl()));
                questionList.add(StringUtil.nullToEmpty(optionDTO.getResourceUrl()));
            }
            for (QuestionDTO questionDTO : questionDTOList) {
                questionList.add(StringUtil.nullToEmpty(questionDTO.getResourceUrl()));
                questionList.add(StringUtil.nullToEmpty(questionDTO.getCoverUrl()));
            }
        } catch (Exception e) {
            LogUtils.i("getQuestionUrl error ", e.toString());
        }
        return questionList;
    }
}
