/*
 * Empty class with no fields or methods; it carries no data.
 */
package full.status.video.model;

public class RequestModel {
}
