/*
 * Models the jal operation for the simulator. INFO declares one "addr" argument, and its create
 * builds a bare jal. The Info_instruction shortcut, registered under "#root", builds the same op
 * wrapped in an instruction. syntax and image turn addr into assembly text and a bit string.
 * action updates GPR 31, the temporaries nia and temp_jump, and the BRANCH and JMPADDR state of
 * the PE, writing temp_jump before JMPADDR is built from it.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.JUMP_ADDR;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Jump and link: GPR 31 receives the address after the delay slot, and the jump goes to the word
 * index addr within the current 256 MB region.
 */
public final class jal extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jal", jal.class, null);
      addArgument("addr", JUMP_ADDR.INFO);

      // The shortcut lets a jal be built directly as the root of an instruction from the same addr
      // argument.
      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final IsaPrimitive addr = getArgument("addr", arguments);
      return new jal(addr);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jal", instruction.class, null);
      addArgument("addr", JUMP_ADDR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final IsaPrimitive addr = getArgument("addr", arguments);
      return new instruction(new jal(addr));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive addr;

  public jal(IsaPrimitive addr)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.addr = addr;

    addArgument("addr", addr);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Prints addr's numeric value after a "<label>" marker rather than a symbol name, and addr is
    // accessed with a null PE.
    return String.format("jal <label>%d", this.addr.access(pe, vars).load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Six fixed bits go in front of whatever bit string addr's image yields.
    return String.format("000011%s", this.addr.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // Two separate adds of 4 give CIA + 8, so with CIA 0x00400010 GPR 31 receives 0x00400018.
    pe.GPR.access(31).store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)).add(Data.valueOf(TypeDefs.WORD, 4)));
    vars.nia.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)));
    // Worked through: addr 0x100, zero-extended to 28 bits and shifted by 2, gives 0x400. With CIA
    // 0x10000000, nia is 0x10000004 and its bits 31..28 are 1, so JMPADDR becomes 0x10000400.
    vars.temp_jump.access().store(
        Data.zeroExtend(Type.CARD(28), this.addr.access(pe, vars).load()).shiftLeft(Data.valueOf(Type.CARD(28), 2)));
    // BRANCH is set to 1 here, and JMPADDR receives the target in the next step.
    pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // The upper four bits come from the address of the delay slot.
    pe.JMPADDR.access().store(Location.concat(vars.nia.access().bitField(31, 28), vars.temp_jump.access()).load());
  }
}
