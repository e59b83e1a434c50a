/*
 * Defines the SUB operation on three registers. It computes rs minus rt, and it raises an
 * "IntegerOverflow" exception instead of writing rd when the difference does not fit. Info
 * declares the arguments and builds instances from named arguments; syntax and image produce the
 * text and encoded forms. The subtraction is staged in the shared Shared.temp location, so its
 * contents after a call reflect the last SUB.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.Execution;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.shared.Shared;

public final class SUB extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(SUB.class, "SUB", false, new ArgumentDecls()
          .add("rd", ArgumentMode.OUT, R.INFO)
          .add("rs", ArgumentMode.IN, R.INFO)
          .add("rt", ArgumentMode.IN, R.INFO), false, false, true, false, false, 0);
    }

    @Override
    public Operation create(final Map<String, Object> args) {
      final R rd = getArgument("rd", args);
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      return new SUB(rd, rs, rt);
    }
  }

  public static final IInfo INFO = new Info();
  private final R rd, rs, rt;

  public SUB(final R rd, final R rs, final R rt) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public String syntax() {
    return String.format("SUB %s, %s, %s", rd.syntax(), rs.syntax(), rt.syntax());
  }

  @Override
  public String image() {
    // Field order in the encoding is rs, rt, rd, unlike the textual order.
    return String.format("000000%s%s%s00000100010", rs.image(), rt.image(), rd.image());
  }

  public void action() {
    // Each operand is widened by one extra copy of its bit 31 before subtracting, so the
    // difference keeps one bit beyond the 32-bit result in temp.
    Shared.temp.access().store(Location.concat(rs.access(), rs.access().bitField(31, 31)).load().subtract(
        Location.concat(rt.access(), rt.access().bitField(31, 31)).load()));
    // Bits 32 and 31 differing means the true difference left the 32-bit signed range. For
    // example, 0x7FFFFFFF minus 0xFFFFFFFF (-1) gives 0x080000000: bit 32 is 0 and bit 31 is 1, so
    // the exception is raised and rd is left unchanged.
    if (!Shared.temp.access().bitField(32, 32).load().equals(Shared.temp.access().bitField(31, 31).load()))
      Execution.exception("IntegerOverflow");
    else
      rd.access().store(Shared.temp.access().bitField(31, 0).load());
  }
}
