/*
 * Final subclass of requests.RequestBuilder with no members of its own.
 */
package altrequests;

public final class RequestBuilder extends requests.RequestBuilder {
}
