/*
 * Record of one entry's id, path, modification stamp and sort key. Its equals decides whether two
 * records match: the same path, the stamp by prefix, and the sort key by presence only.
 */
package cn.prisara.explorer.beans;

import cn.prisara.explorer.config.AppConfig;

public final class UpdateBean {
	public Integer updateId;

	private String path;
	private String lastModified;

	private String sortKey;

	public UpdateBean(Integer id, String path, String lastM, String sort_key) {
		super();
		this.updateId = id;
		this.path = path;
		this.lastModified = lastM;
		this.sortKey = sort_key;
	}

	@Override
	public final boolean equals(Object obj) {

		if (UpdateBean.this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UpdateBean other = (UpdateBean) obj;
		if (lastModified == null) {
			if (other.lastModified != null)
				return false;
		} else if (other.lastModified == null || !lastModified.startsWith(other.lastModified))
			return false;
		if (path == null) {
			if (other.path != null)
				return false;
		} else if (!path.equals(other.path))
			return false;
		// A missing sort key never matches when versionCode is 13; otherwise it fails only when
		// the other key is also missing, and a present key is never compared.
		if (sortKey == null) {
			if (AppConfig.versionCode == 13) {
				return false;
			} else {
				if (other.sortKey == null) {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// equals matches lastModified by prefix and sortKey only by presence: neither may change the hash
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		return "UpdateBean [path=" + path + ", lastM=" + lastModified
				+ ", sort_key=" + sortKey + ", id=" + updateId + ", flag="
				+ 0 + "]";
	}

}
