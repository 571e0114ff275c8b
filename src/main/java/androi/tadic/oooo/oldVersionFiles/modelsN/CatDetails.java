/*
 * Holds one record of eight String values, which the constructor sets all at once and which getter
 * and setter pairs then read or replace one at a time. No method checks its input, so any field
 * may hold null. Implementing Serializable lets instances go through Java object serialization,
 * and every field qualifies because each is a String.
 */
package androi.tadic.oooo.oldVersionFiles.modelsN;

import java.io.Serializable;

public class CatDetails implements Serializable {
    /**
     * These fields have no access modifier, so any class in this package can read or change them
     * directly without going through the setters.
     */
    String name, Imageurl,live_url,status,description,subsections,view_status,cat;

    public CatDetails(String name, String imageurl, String live_url, String status, String description, String subsections, String view_status, String cat) {
        this.name = name;
        Imageurl = imageurl;
        this.live_url = live_url;
        this.status = status;
        this.description = description;
        this.subsections = subsections;
        this.view_status = view_status;
        this.cat = cat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageurl() {
        return Imageurl;
    }

    public void setImageurl(String imageurl) {
        Imageurl = imageurl;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubsections() {
        return subsections;
    }

    public void setSubsections(String subsections) {
        this.subsections = subsections;
    }

    public String getView_status() {
        return view_status;
    }

    public void setView_status(String view_status) {
        this.view_status = view_status;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }
}
