/*
 * Turns each log record into one text line: timestamp, level and message.
 */
package log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class TaskMapperFormater extends Formatter {

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.logging.Formatter#format(java.util.logging.LogRecord)
	 */
	@Override
	public String format(LogRecord record) {
		// Gives lines shaped like "yyyy.MM.dd at HH:mm:ss - WARNING : text"; getMessage returns
		// the raw message, so parameter placeholders are not filled in.
		return new StringBuilder(new SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss").format(new Date(record.getMillis())))
				.append(" - ").append(record.getLevel()).append(" : ").append(record.getMessage()).append("\n")
				.toString();
	}
}
