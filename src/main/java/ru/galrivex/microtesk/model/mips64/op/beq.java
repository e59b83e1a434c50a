/*
 * Models a branch taken when two general registers hold equal values. action compares the loaded
 * contents of rs and rt. On equality it raises BRANCH and stores the target into NEXTPC.
 * BRANCH_INSTRUCTION is raised on both outcomes, and an unequal pair stores nothing more. Info
 * builds a beq from the named arguments rs, rt and offset. Its "#root" shortcut Info_instruction
 * returns the same beq wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import static ru.galrivex.microtesk.model.data.Data.signExtend;
import static ru.galrivex.microtesk.model.data.Data.valueOf;
import static ru.galrivex.microtesk.model.mips64.TypeDefs.BIT;
import static ru.galrivex.microtesk.model.mips64.TypeDefs.DWORD;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class beq extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "beq", beq.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new beq(rs, rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "beq", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new beq(rs, rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;
  public final Immediate offset;

  public beq(final R rs, final R rt, final Immediate offset)
  {
    // These asserts run only with assertions enabled. Nothing here stops rs and rt from being the
    // same register.
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rs = rs;
    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Prints beq, then each register's own syntax, then <label> followed by the offset's integer
    // value.
    return String.format(
      "beq %s, %s, <label>%d",
      rs.syntax(vars),
      rt.syntax(vars),
      offset.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Opcode bits 000100, then the rs and rt images in fields at least 5 wide and the offset in a
    // field at least 16 wide. That makes 6 + 5 + 5 + 16 = 32 characters when each part fills its
    // field.
    return String.format(
      "000100%5s%5s%16s",
      rs.image(vars),
      rt.image(vars),
      offset.access().load().toString()
        );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    pe.BRANCH_INSTRUCTION.access().store(valueOf(BIT, 1));
    // This compares register contents, not register numbers. Passing one register as both rs and
    // rt always branches, and so do any two registers that hold the same value.
    if (rs.access(pe, vars).load().equals(rt.access(pe, vars).load()))
    {
      // Only the taken path sets a flag beyond BRANCH_INSTRUCTION; unlike beql, the untaken path
      // leaves SKIPOP alone.
      pe.BRANCH.access().store(valueOf(BIT, 1));
      // The target is CIA + 4 + (signExtend(offset) << 2). Offset 1 gives CIA + 8, and offset -1
      // targets this instruction itself.
      pe.NEXTPC.access().store(
        pe.CIA.access().load().add(valueOf(DWORD, 4)).add(
          signExtend(DWORD, offset.access().load()).shiftLeft(valueOf(DWORD, 2))
            )
          );
    }
  }
}
