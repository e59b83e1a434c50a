/*
 * Models a three-register bitwise AND. Two factory objects build it from a name-keyed argument
 * map. Info creates a bare and. Info_instruction, registered as the "#root" shortcut, creates the
 * same and wrapped in an instruction. Each instance formats its assembly text, builds its binary
 * image string and performs its action. The action reads rs and rt through their access objects
 * and stores the AND of the two values into rd.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.mode.R;

/*
 * Operation: AND
 */
public final class and extends Operation {
  /**
   * Declares the arguments in the order rd, rs, rt. create must look up exactly these names in the
   * map.
   */
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          and.class,
          "and",
          new ArgumentDecls().add("rd", R.INFO).add("rs", R.INFO).add("rt", R.INFO),
          new Operation.Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rd = getArgument("rd", args);
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      return new and(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "and",
          new ArgumentDecls().add("rd", R.INFO).add("rs", R.INFO).add("rt", R.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rd = getArgument("rd", args);
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      return new instruction(new and(rd, rs, rt));
    }
  }

  public static final Operation.IInfo INFO = new Info();

  //ModeRef Arguments
  public final R rd;
  public final R rs;
  public final R rt;

  /**
   * The asserts check each register against R.INFO only when Java assertions are enabled.
   * Otherwise any R is accepted as given.
   */
  public and(final R rd, final R rs, final R rt) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;

  }

  @Override
  public String syntax() {
    return String.format("and %s, %s, %s", rd.syntax(), rs.syntax(), rt.syntax());
  }

  @Override
  public String image() {
    // The register fields sit between fixed bit runs in rs, rt, rd order, which differs from the
    // rd, rs, rt syntax order. Each image is expected to be five characters wide, because %5s pads
    // a shorter one with leading spaces.
    return String.format("000000%5s%5s%5s00000100100", rs.image(), rt.image(), rd.image());
  }

  public void action() {
    rd.access().store(rs.access().load().and(rt.access().load()));
  }

}
