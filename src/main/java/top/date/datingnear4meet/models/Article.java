/*
 * Plain data holder for one article: title, body text and image URI.
 */
package top.date.datingnear4meet.models;

public class Article {


    public String articleTitle;
    public String articleText;
    public String articleImageUri;
}
