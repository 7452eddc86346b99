// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.SocializeEntity (the shared entity a share result refers to).
package com.umeng.socialize.bean;

public class SocializeEntity {
}
