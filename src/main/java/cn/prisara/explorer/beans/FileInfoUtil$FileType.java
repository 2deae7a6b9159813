package cn.prisara.explorer.beans;

public enum FileInfoUtil$FileType {
	Apk, Lwt, Audio, Vedio, Image, Doc, Others
}
