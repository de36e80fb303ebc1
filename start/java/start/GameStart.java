package start;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: boots the game as a phone would and plays the input script named by -Dinput
 * (lines: tap X Y, hold X Y MS, drag X1 Y1 X2 Y2, back, wait MS; # comments).
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void play() throws Exception {
		Phone phone = new Phone(System.out).boot();
		String input = System.getProperty("input", "");
		if (!input.isEmpty()) {
			for (String line : Files.readAllLines(Paths.get(input)))
				phone.command(line);
		}
		phone.run(1000);
	}
}
