package ru.galrivex.microtesk.tools.oracle.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The {@link RegisterMode} is the trace register which is used in register
 * mode.
 */

public class RegisterMode implements Item {
  /**
   * The regular expression for selecting a register name from the trace event.
   */
  private final String nameRegex;
  /**
   * The name of a register / register array from the model context.
   */
  private final String memoryName;
  /**
   * Flag indicates that the memory from register mode use additional mask.
   */
  private final boolean memoryMaskUse;
  /**
   * The name of a mask register from the model context.
   */
  private final String memoryMaskName;
  /**
   * The before or after state of stack change searching.
   */
  private final boolean frameDependence;
  /**
   * The first compared register index value.
   */
  private final int startIndex;
  /**
   * The last compared register index value.
   */
  private final int endIndex;

  /**
   * Constructs {@link RegisterMode} with specified parameters.
   *
   * @param nameRegex name regex for current memory from register mode.
   * @param memoryName name for current memory from register mode.
   * @param memoryMaskUse flag indicates that the memory from register mode use
   *        additional mask.
   * @param memoryMaskName name of the mask register will be used for masking
   *        value.
   * @param frameDependence flag shows the state of the frame change searching
   *        of Item.
   * @param startLimit index of the first element from the memory in Item.
   * @param endLimit index of the last element from the memory in Item.
   */
  public RegisterMode(String nameRegex, String memoryName, boolean memoryMaskUse, String memoryMaskName,
      boolean frameDependence, int startLimit, int endLimit) {
    // The mask name is not checked, because the shorter constructor passes null with masking off.
    InvariantChecks.checkNotNull(nameRegex);
    InvariantChecks.checkNotNull(memoryName);

    this.nameRegex = nameRegex;
    this.memoryName = memoryName;
    this.memoryMaskUse = memoryMaskUse;
    this.memoryMaskName = memoryMaskName;
    this.frameDependence = frameDependence;
    this.startIndex = startLimit;
    this.endIndex = endLimit;
  }

  /**
   * Constructs {@link RegisterMode} with specified parameters.
   *
   * @param nameRegex name regex for current memory from register mode.
   * @param memoryName name for current memory from register mode.
   * @param frameDependence flag shows the state of the frame change searching
   *        of Item.
   * @param startLimit index of the first element from the memory in Item.
   * @param endLimit index of the last element from the memory in Item.
   */
  public RegisterMode(String nameRegex, String memoryName, boolean frameDependence, int startLimit, int endLimit) {
    this(nameRegex, memoryName, false, null, frameDependence, startLimit, endLimit);
  }

  @Override
  public String getItemName() {
    return this.memoryName;
  }

  @Override
  public int getIndex(String matchedStr) {
    final Pattern pattern = Pattern.compile(this.nameRegex);
    final Matcher matcher = pattern.matcher(matchedStr);

    // Uses find(), so the regex may match anywhere in the name. If nothing matches,
    // IllegalArgumentException is thrown.
    if (matcher.find()) {
      // A range covering several elements needs capture group 1 to hold the index. A
      // single-element range always yields 0 without reading any group.
      if (this.endIndex - this.startIndex > 0) {
        final String index = matcher.group(1);
        // Integer.decode accepts decimal, 0x or # hex, and leading-zero octal: "0x1F" gives 31 and
        // "017" gives 15. Non-numeric text throws NumberFormatException.
        final int regIndex = Integer.decode(index);
        // Indices outside [startIndex, endIndex] are rejected: with range [0, 31], index 32 throws.
        if (regIndex < this.startIndex || regIndex > this.endIndex) {
          throw new IllegalArgumentException();
        }
        return regIndex;
      } else {
        return 0;
      }
    } else {
      throw new IllegalArgumentException();
    }
  }

  @Override
  public boolean check(String str) {
    final Pattern pattern = Pattern.compile(this.nameRegex);
    final Matcher matcher = pattern.matcher(str);

    // find() succeeds on a partial match, so a pattern without anchors also accepts longer names
    // that contain it. Registers returns the first item that passes.
    if (matcher.find()) {
      return true;
    }

    return false;
  }

  @Override
  public String toString() {
    return String.format("Regex for register: \"%s\", memory name: \"%s\", frame dependence: \"%s\", index range[%s, %s]",
        this.nameRegex, this.memoryName, this.frameDependence, this.startIndex, this.endIndex);
  }

  @Override
  public int getEndIndex() {
    return this.endIndex;
  }

  @Override
  public boolean getFrameDependence() {
    return this.frameDependence;
  }

  @Override
  public String getShortDescription(int index) {
    // Uses the indexed form when endIndex is above zero: memoryName "R" with index 5 gives "R[5]".
    if (this.endIndex > 0) {
      return String.format("%s[%d]", this.memoryName, index);
    }

    return String.format("%s", this.memoryName);
  }

  @Override
  public boolean isItemMaskUse() {
    return this.memoryMaskUse;
  }

  @Override
  public String getItemMaskName() {
    return this.memoryMaskName;
  }
}
