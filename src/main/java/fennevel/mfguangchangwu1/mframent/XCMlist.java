/*
 * Serializable data holder with seven fields, filled either by the full constructor or by setters.
 * Only fenlei, images and name have getters. Being Serializable lets an instance be put into an
 * Intent extra or a Bundle.
 */
package fennevel.mfguangchangwu1.mframent;

import java.io.Serializable;

public class XCMlist implements Serializable {
    private int index;
    private int fenlei;
    private int category;
    private String downUrl;
    private String images;
    private String name;
    private int cateId;
    /**
     * Leaves the int fields at 0 and the strings null until the setters fill them.
     */
    public XCMlist() {
    }
    public XCMlist(int index, int fenlei, int category, String downUrl, String images, String name, int cateId) {
        this.index = index;
        this.fenlei = fenlei;
        this.category = category;
        this.downUrl = downUrl;
        this.images = images;
        this.name = name;
        this.cateId = cateId;
    }
    public int getFenlei() {
        return fenlei;
    }
    public void setFenlei(int fenlei) {
        this.fenlei = fenlei;
    }
    /**
     * Writes category despite the different setter name; setDownurl, setCateid and setIndexid
     * likewise write downUrl, cateId and index.
     */
    public void setWcategory(int category) {
        this.category = category;
    }
    public void setDownurl(String downUrl) {
        this.downUrl = downUrl;
    }
    public String getImages() {
        return images;
    }
    public void setImages(String images) {
        this.images = images;
    }
    public void setCateid(int cateid) {
        this.cateId = cateid;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setIndexid(int Indexid) {
        this.index = Indexid;
    }

}
