/*
 * Keeps byte-array records in a list that is read once from the store's file on open and rewritten
 * whole after every add or set, so the file and the list always agree. Record id n is list index n
 * - 1. The file holds an int count, then an int length and the bytes for each record.
 */
package api.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The project's own record store (J2ME RMS style): numbered records, ids from 1, kept in a file of the store's name
 * in the app's private files, so that they outlive the process.
 */
public class RecordStore {

	private final File file;
	private final List<byte[]> records = new ArrayList<byte[]>();

	private RecordStore(File file) throws IOException {
		this.file = file;
		// A missing file gives an empty store, and the file is created only by the first write.
		if (!file.exists())
			return;
		DataInputStream dis = new DataInputStream(new FileInputStream(file));
		try {
			for (int n = dis.readInt(); n > 0; n--) {
				byte[] data = new byte[dis.readInt()];
				dis.readFully(data);
				records.add(data);
			}
		} finally {
			dis.close();
		}
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary) throws IOException {
		File file = new File(Cocos2dxActivity.getContext().getFilesDir(), name);
		if (!createIfNecessary && !file.exists())
			throw new FileNotFoundException(name);
		return new RecordStore(file);
	}

	public int getNumRecords() {
		return records.size();
	}

	public byte[] getRecord(int id) {
		// Ids run from 1 to getNumRecords; id 0 or an id past the end throws
		// IndexOutOfBoundsException from the list.
		return records.get(id - 1);
	}

	public void setRecord(int id, byte[] data, int offset, int length) throws IOException {
		records.set(id - 1, Arrays.copyOfRange(data, offset, offset + length));
		write();
	}

	public int addRecord(byte[] data, int offset, int length) throws IOException {
		records.add(Arrays.copyOfRange(data, offset, offset + length));
		write();
		// The new record's id is the new size, so the first add to an empty store returns 1.
		return records.size();
	}

	/** Every change is already written. */
	public void closeRecordStore() {
	}

	private void write() throws IOException {
		// FileOutputStream truncates the file, so every record is written again, not just the
		// changed one.
		DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));
		try {
			dos.writeInt(records.size());
			for (byte[] data : records) {
				dos.writeInt(data.length);
				dos.write(data);
			}
		} finally {
			dos.close();
		}
	}
}
