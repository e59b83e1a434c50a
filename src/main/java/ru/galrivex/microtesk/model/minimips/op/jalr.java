/*
 * Models the jalr operation of the minimips model, a register-indirect jump that saves a return
 * address. The Info descriptor and its Info_instruction shortcut both read the arguments "rd" and
 * "rs" and build the op, the shortcut wrapping it in an instruction. syntax and image render it as
 * assembly text and as a bit string. action updates the PE state by writing the link address into
 * rd, setting BRANCH and loading JMPADDR; it does not change CIA itself.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class jalr extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jalr", jalr.class, null);

      addArgument("rd", REG.INFO);
      addArgument("rs", REG.INFO);

      // Registers a second descriptor under "#root" whose create returns the op already wrapped in
      // an instruction. Its argument names must match the ones declared here, because both create
      // methods look the operands up by these keys.
      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      final REG rs = (REG)getArgument("rs", arguments);

      return new jalr(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jalr", instruction.class, null);

      addArgument("rd", REG.INFO);
      addArgument("rs", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      final REG rs = (REG)getArgument("rs", arguments);

      return new instruction(new jalr(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rs;

  public jalr(REG rd, REG rs)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rs = rs;

    // These names are the same keys the descriptors declare, so the op's own argument list lines
    // up with the descriptors.
    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("jalr %s, %s", this.rd.text(vars), this.rs.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    // The operand images go in rs first, then rd, which is the reverse of the order syntax prints
    // them.
    return String.format("000000%s00000%s00000001001", this.rs.image(vars), this.rd.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;

    {
      // Link address is CIA + 8, past the delay slot
      {
        // If rd and rs name the same register, the jump target read below is the link value just
        // stored, because this store runs first. For example, CIA 0x400 gives rd = 0x408.
        this.rd.access(pe, vars).store(
            pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)).add(Data.valueOf(TypeDefs.WORD, 4)));

        // BRANCH and JMPADDR only record the pending jump; CIA is left untouched here.
        pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        pe.JMPADDR.access().store(this.rs.access(pe, vars).load());
      }
    }
  }

  @Override
  public void init(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }

  public void decode(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }
}
