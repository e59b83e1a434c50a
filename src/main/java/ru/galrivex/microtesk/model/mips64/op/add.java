/*
 * Models a 32-bit signed add on 64-bit registers. It checks that both operands are sign-extended
 * words, adds them with one extra bit to catch overflow, and then either raises IntegerOverflow or
 * stores the sign-extended sum in rd. Info and its #root shortcut Info_instruction build the
 * operation bare or wrapped in instruction. syntax and image render assembler text and a
 * 32-character binary string.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class add extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "add", add.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), new String[] {
        "#root"
      });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments) {
      final R rd;
            final R rs;
            final R rt;
      rd = (R) getArgument("rd", _arguments);
      rs = (R) getArgument("rs", _arguments);
      rt = (R) getArgument("rt", _arguments);
      return new add(rd, rs, rt);
    }
  }

  /**
   * Takes the same arguments as Info, in the same order, but create wraps the new add in
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "add", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments) {
      final R rd;
            final R rs;
            final R rt;
      rd = (R) getArgument("rd", _arguments);
      rs = (R) getArgument("rs", _arguments);
      rt = (R) getArgument("rt", _arguments);
      return new instruction(new add(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
public final R rs;
public final R rt;

  public add(R rd, R rs, R rt) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(TemporaryVariables _tv) {
    final TempVars tv = (TempVars) _tv;
  }

  @Override
  public String syntax(TemporaryVariables _tv) {
    final TempVars tv = (TempVars) _tv;
    init(tv);
    return String.format("add %s, %s, %s", rd.syntax(tv), rs.syntax(tv), rt.syntax(tv));
  }

  @Override
  public String image(TemporaryVariables _tv) {
    final TempVars tv = (TempVars) _tv;
    init(tv);
    // Binary fields run rs, rt, rd, then five zeros and 100000, while syntax lists rd first. Each
    // register image must be exactly 5 characters for the string to stay 32 long.
    return String.format("000000%5s%5s%5s00000100000", rs.image(tv), rt.image(tv), rd.image(tv));
  }

  public void action(ProcessingElement _pe, TemporaryVariables _tv) {
    final PE pe = (PE) _pe;
    final TempVars tv = (TempVars) _tv;
    init(tv);
    // Each operand's bits 63..32 must equal the sign extension of its bit 31. For example,
    // 0x0000000080000000 fails, because bit 31 is 1 but the upper word is zero.
    if ((!Data.signExtend(TypeDefs.WORD, rs.access(pe, tv).bitField(31, 31).load()
    ).equals(rs.access(pe, tv).bitField(63, 32).load())) || (!Data.signExtend(TypeDefs.WORD, rt.access(pe, tv).bitField(31, 31).load()
    ).equals(rt.access(pe, tv).bitField(63, 32).load()))) {
      Execution.unpredicted(); // operands that are not sign-extended 32-bit values
    }
    // 33-bit sum: bits 32 and 31 differ on overflow
    tv.temp33.access().store(Location.concat(new Location[] {rs.access(pe, tv).bitField(31, 31), rs.access(pe, tv).bitField(31, 0)}).load().add(Location.concat(new Location[] {rt.access(pe, tv).bitField(31, 31), rt.access(pe, tv).bitField(31, 0)}).load()));
    // For example, 0x7FFFFFFF + 1 gives 0_80000000: bit 32 is 0 and bit 31 is 1, so the add
    // overflows. By contrast, -1 + -1 gives 1_FFFFFFFE, where both bits are 1, and rd becomes -2.
    if (!tv.temp33.access().bitField(32, 32).load().equals(tv.temp33.access().bitField(31, 31).load())) {
      // EPC is loaded with the current instruction address before the exception is raised. rd is
      // left unchanged on overflow, because its store sits only in the else branch.
      pe.C0_EPC.access().store(pe.CIA.access().load());
      Execution.exception("IntegerOverflow");
    } else {
      // Only bits 31..0 of the sum are kept and sign-extended to DWORD, which drops the duplicated
      // bit 32.
      rd.access(pe, tv).store(Data.signExtend(TypeDefs.DWORD, tv.temp33.access().bitField(31, 0).load()));
    }
  }
}
