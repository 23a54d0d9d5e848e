// Stand-in for the NFC collection SDK's bean: the collection records a card reader reports.
package cn.newcapec.nfc.ecard.fzinfolk.util.task.bean;

import java.util.List;

public class BelvaZaLKInfoBean {
	private List<BelvaZaLKInfoChildBean> lkMoneys;

	public List<BelvaZaLKInfoChildBean> getLkMoneys() { return lkMoneys; }
	public void setLkMoneys(List<BelvaZaLKInfoChildBean> lkMoneys) { this.lkMoneys = lkMoneys; }
}
