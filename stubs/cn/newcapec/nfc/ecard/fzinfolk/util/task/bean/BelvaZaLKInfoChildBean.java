// Stand-in for the NFC collection SDK's bean: one collection record (status 0: waiting to be collected).
package cn.newcapec.nfc.ecard.fzinfolk.util.task.bean;

public class BelvaZaLKInfoChildBean {
	private int status;
	private String money;

	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public String getMoney() { return money; }
	public void setMoney(String money) { this.money = money; }
}
