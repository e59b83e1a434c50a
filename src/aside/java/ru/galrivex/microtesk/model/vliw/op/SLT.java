/*
 * Defines the SLT operation, which writes 1 to register rd when the value in rs compares below the
 * value in rt, and 0 otherwise. Info declares the three register arguments and builds an SLT from
 * a map of named arguments; syntax and image render the assembly text and the bit-string encoding.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.shared.Shared;

public final class SLT extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(SLT.class, "SLT", false, new ArgumentDecls()
          .add("rd", ArgumentMode.OUT, R.INFO)
          .add("rs", ArgumentMode.IN, R.INFO)
          .add("rt", ArgumentMode.IN, R.INFO), false, false, false, false, false, 0);
    }

    @Override
    public Operation create(final Map<String, Object> args) {
      // Arguments are looked up by the names declared in the constructor above, so renaming one in
      // only one place breaks the lookup.
      final R rd = getArgument("rd", args);
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      return new SLT(rd, rs, rt);
    }
  }

  public static final IInfo INFO = new Info();
  private final R rd, rs, rt;

  public SLT(final R rd, final R rs, final R rt) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public String syntax() {
    return String.format("SLT %s, %s, %s", rd.syntax(), rs.syntax(), rt.syntax());
  }

  @Override
  public String image() {
    // The encoding places rs, then rt, then rd between fixed bit runs, which differs from the rd,
    // rs, rt order used in syntax().
    return String.format("000000%s%s%s00000101010", rs.image(), rt.image(), rd.image());
  }

  public void action() {
    // The result is widened to a Shared.WORD value of 1 or 0, so rd receives a full word rather
    // than a single flag bit.
    rd.access().store(
        Data.valueOf(Shared.WORD, rs.access().load().compareTo(rt.access().load()) < 0 ? 1 : 0));
  }
}
