/*
 * Wraps a single job id; jobId is a primitive int, so it reads 0 until setJobId runs.
 */
package com.brireria.bean;

import java.io.Serializable;

/**
 * 开单时随单提交的一条作业 id
 */
public class JobIdBean implements Serializable {
    private int jobId;

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }
}
