package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * The newest news (最新新闻).
 */
public class NewsModel implements Serializable {
}
