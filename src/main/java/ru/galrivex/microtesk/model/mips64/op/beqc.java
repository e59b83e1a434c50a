/*
 * Models a compact branch on equal register contents that first checks the register numbers. When
 * the check passes and the contents are equal, action raises COMPACT_BRANCH and stores the target
 * into NEXTPC. Unequal contents leave both unchanged. A failing check calls Execution.undefined().
 * BRANCH_INSTRUCTION is raised before the check, so it is set on every path. Info and its "#root"
 * shortcut Info_instruction build a beqc from rs, rt and offset, either bare or wrapped in an
 * instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import static ru.galrivex.microtesk.model.data.Data.signExtend;
import static ru.galrivex.microtesk.model.data.Data.valueOf;
import static ru.galrivex.microtesk.model.mips64.TypeDefs.BIT;
import static ru.galrivex.microtesk.model.mips64.TypeDefs.DWORD;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Implements the 'beqc' instruction.
 */

public final class beqc extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "beqc", beqc.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Looks up rs, rt and offset by the names registered in the constructor. An entry of another
     * class under any of these names fails its cast with ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new beqc(rs, rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "beqc", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new beqc(rs, rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;
  public final Immediate offset;

  public beqc(final R rs, final R rt, final Immediate offset)
  {
    // The constructor accepts rs and rt in any order, and equal ones too. Only action rejects
    // pairs that fail the number check.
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

    // Renders even pairs that action would reject, because syntax applies no number check.
    return String.format(
      "beqc %s, %s, <label>%d",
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

    // Opcode bits 001000, then the rs and rt images and the offset, in fields at least 5, 5 and 16
    // characters wide.
    return String.format(
      "001000%5s%5s%16s",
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
    // These checks compare register numbers, not contents. Only rs.i < rt.i with both numbers
    // nonzero proceeds. For example, rs 3 with rt 5 proceeds, while rs 5 with rt 3, or either
    // number 0, goes to undefined.
    if ((rs.i.access().load().compareTo(rt.i.access().load()) < 0)
        && (!rt.i.access().load().equals(valueOf(Type.CARD(5), 0)))
        && (!rs.i.access().load().equals(valueOf(Type.CARD(5), 0)))
        )
    {
      // The number check rules out rs and rt being the same register, so this compares the
      // contents of two distinct registers.
      if (rs.access(pe, vars).load().equals(rt.access(pe, vars).load()))
      {
        // Unlike beq, this path sets COMPACT_BRANCH and never BRANCH.
        pe.COMPACT_BRANCH.access().store(valueOf(BIT, 1));
        // With CIA 0x4000 and offset 2, the target is 0x4000 + 4 + 8 = 0x400C.
        pe.NEXTPC.access().store(
          pe.CIA.access().load().add(valueOf(DWORD, 4)).add(
            signExtend(DWORD, offset.access().load()).shiftLeft(valueOf(DWORD, 2))
              )
            );
      }
    }
    else
    {
      // Reached, for example, when rs and rt are both register 7, since 7 < 7 fails. Register
      // contents are not compared on this path.
      Execution.undefined();
    }
  }
}
