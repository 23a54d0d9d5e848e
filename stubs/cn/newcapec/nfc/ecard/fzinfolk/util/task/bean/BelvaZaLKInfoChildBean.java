// Stand-in for the NFC collection SDK's bean: one collection record (status 0: waiting to be collected).
package cn.newcapec.nfc.ecard.fzinfolk.util.task.bean;

public class BelvaZaLKInfoChildBean {
	private int status;

	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
}
