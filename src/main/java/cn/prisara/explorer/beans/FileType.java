/*
 * The kinds of file the app tells apart, as enum constants.
 */
package cn.prisara.explorer.beans;

public enum FileType {
	Apk, Lwt, Audio, Vedio, Image, Doc, Others
}
