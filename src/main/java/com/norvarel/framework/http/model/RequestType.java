package com.norvarel.framework.http.model;

/** Kind of request; Download and Upload get clients reporting progress. */
public enum RequestType {
    Normal, Download, Upload
}
