/*
 * Builds rd from rt one byte at a time, passing each of rt's eight bytes through
 * reverse_bits_in_byte and putting each result back at the same byte position. The work flows
 * through two scratch locations in TempVars: each execute call is followed by a read of
 * temp_reverse, whose value goes into the matching byte of temp64. Only once all eight bytes are
 * placed is temp64 copied into rd. Info and Info_instruction build the op from rd and rt, and
 * syntax and image render the assembly text and the encoding.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Reverses the bits within each of the eight bytes of rt, as bitswap does for the four bytes of a
 * word.
 */
public final class dbitswap extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dbitswap", dbitswap.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      return new dbitswap(rd, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dbitswap", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new dbitswap(rd, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rt;

  public dbitswap(final R rd, final R rt) {
    assert R.INFO.isSupported(rd);
    // These checks run only with assertions enabled, and they allow rd and rt to be the same
    // register.
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("dbitswap %s, %s", rd.syntax(vars__), rt.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The layout is 11 fixed bits, rt, rd, then 11 fixed bits: 11 + 5 + 5 + 11 = 32.
    return String.format("01111100000%5s%5s00000100100", rt.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Each step wraps an 8-bit field of rt in an Immediate and runs reverse_bits_in_byte on it.
    // The next line must read temp_reverse before the following execute call writes it again,
    // because the eight calls share that one location.
    new reverse_bits_in_byte(new Immediate(rt.access(pe__, vars__).bitField(63, 56))).execute(pe__, vars__);
    // Each result goes into the same bit range it was taken from, so byte order is kept and only
    // the bits inside each byte change.
    vars__.temp64.access().bitField(63, 56).store(vars__.temp_reverse.access().load());
    new reverse_bits_in_byte(new Immediate(rt.access(pe__, vars__).bitField(55, 48))).execute(pe__, vars__);
    vars__.temp64.access().bitField(55, 48).store(vars__.temp_reverse.access().load());
    new reverse_bits_in_byte(new Immediate(rt.access(pe__, vars__).bitField(47, 40))).execute(pe__, vars__);
    vars__.temp64.access().bitField(47, 40).store(vars__.temp_reverse.access().load());
    new reverse_bits_in_byte(new Immediate(rt.access(pe__, vars__).bitField(39, 32))).execute(pe__, vars__);
    vars__.temp64.access().bitField(39, 32).store(vars__.temp_reverse.access().load());
    new reverse_bits_in_byte(new Immediate(rt.access(pe__, vars__).bitField(31, 24))).execute(pe__, vars__);
    vars__.temp64.access().bitField(31, 24).store(vars__.temp_reverse.access().load());
    new reverse_bits_in_byte(new Immediate(rt.access(pe__, vars__).bitField(23, 16))).execute(pe__, vars__);
    vars__.temp64.access().bitField(23, 16).store(vars__.temp_reverse.access().load());
    new reverse_bits_in_byte(new Immediate(rt.access(pe__, vars__).bitField(15, 8))).execute(pe__, vars__);
    vars__.temp64.access().bitField(15, 8).store(vars__.temp_reverse.access().load());
    // The byte in bits 7..0 is the last one handled. After it, every one of temp64's 64 bits has
    // been written in this call, so nothing left over from an earlier op can reach rd.
    new reverse_bits_in_byte(new Immediate(rt.access(pe__, vars__).bitField(7, 0))).execute(pe__, vars__);
    vars__.temp64.access().bitField(7, 0).store(vars__.temp_reverse.access().load());
    // rd is written only after all eight bytes have been read from rt, so the op still works when
    // rd and rt name the same register.
    rd.access(pe__, vars__).store(vars__.temp64.access().load());
  }
}
