package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 1.x's options. The picker of this stand-in (PictureConfig.openPhoto) uses the type
 * (1 = pictures, 2 = videos), the most items to pick and the items already picked; the other options (compression,
 * crop, camera, preview, theme) are taken and kept, as the picker of this stand-in is the system's own.
 */
public class FunctionConfig {
    int type = 1;
    int maxSelectNum = 9;
    List<LocalMedia> selectMedia = new ArrayList<>();
    int copyMode, selectMode, recordVideoDefinition, recordVideoSecond, cropW, cropH, compressQuality, imageSpanCount,
            compressFlag, compressW, compressH, themeStyle;
    boolean compress, enablePixelCompress, enableQualityCompress, showCamera, enablePreview, enableCrop, previewVideo,
            checkNumMode;

    public void setType(int type) { this.type = type; }
    public void setCopyMode(int copyMode) { this.copyMode = copyMode; }
    public void setCompress(boolean compress) { this.compress = compress; }
    public void setEnablePixelCompress(boolean on) { this.enablePixelCompress = on; }
    public void setEnableQualityCompress(boolean on) { this.enableQualityCompress = on; }
    public void setMaxSelectNum(int maxSelectNum) { this.maxSelectNum = maxSelectNum; }
    public void setSelectMode(int selectMode) { this.selectMode = selectMode; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public void setEnablePreview(boolean enablePreview) { this.enablePreview = enablePreview; }
    public void setEnableCrop(boolean enableCrop) { this.enableCrop = enableCrop; }
    public void setPreviewVideo(boolean previewVideo) { this.previewVideo = previewVideo; }
    public void setRecordVideoDefinition(int definition) { this.recordVideoDefinition = definition; }
    public void setRecordVideoSecond(int seconds) { this.recordVideoSecond = seconds; }
    public void setCropW(int cropW) { this.cropW = cropW; }
    public void setCropH(int cropH) { this.cropH = cropH; }
    public void setCheckNumMode(boolean checkNumMode) { this.checkNumMode = checkNumMode; }
    public void setCompressQuality(int quality) { this.compressQuality = quality; }
    public void setImageSpanCount(int count) { this.imageSpanCount = count; }
    public void setSelectMedia(List<LocalMedia> selectMedia) { this.selectMedia = selectMedia; }
    public void setCompressFlag(int flag) { this.compressFlag = flag; }
    public void setCompressW(int w) { this.compressW = w; }
    public void setCompressH(int h) { this.compressH = h; }
    public void setThemeStyle(int color) { this.themeStyle = color; }
}
