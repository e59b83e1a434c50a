/*
 * Models lwc0. INFO takes an RCOP0 cs, a SHORT offset and a REG base named address, and builds a
 * bare lwc0, while the "#root" shortcut builds it inside an instruction. syntax renders the
 * offset(base) form, and image lays the fields out in a different order. action computes an index
 * from base and offset, reads M at that index and stores the value into cs.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Loads the memory word at base register plus signed offset into COP0 register cs.
 */
public final class lwc0 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lwc0", lwc0.class, null);
      addArgument("cs", RCOP0.INFO);
      addArgument("offset", TypeDefs.SHORT);
      // Arguments are declared as cs, offset, address, the same order create and the constructor
      // take them.
      addArgument("address", REG.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final RCOP0 cs = (RCOP0)getArgument("cs", arguments);
      final Immediate offset = (Immediate)getArgument("offset", arguments);
      final REG address = (REG)getArgument("address", arguments);
      return new lwc0(cs, offset, address);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lwc0", instruction.class, null);
      addArgument("cs", RCOP0.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("address", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final RCOP0 cs = (RCOP0)getArgument("cs", arguments);
      final Immediate offset = (Immediate)getArgument("offset", arguments);
      final REG address = (REG)getArgument("address", arguments);
      return new instruction(new lwc0(cs, offset, address));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final RCOP0 cs;
  public final Immediate offset;
  public final REG address;

  public lwc0(RCOP0 cs, Immediate offset, REG address)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.cs = cs;
    this.offset = offset;
    this.address = address;

    addArgument("cs", cs);
    addArgument("offset", offset);
    addArgument("address", address);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The text order is cs, offset, base, while image below puts the base before cs.
    return String.format("lwc0 %s, %d(%s)", this.cs.text(vars), this.offset.access().load().bigIntegerValue(), this.address.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // After the six fixed bits come address, then cs, then offset's Data text, so the field order
    // differs from the printed syntax.
    return String.format("110000%s%s%s", this.address.image(vars), this.cs.image(vars), this.offset.access().load().toString());
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // The offset is sign-extended to WORD before the add, and the sum is shifted right by 2 to
    // form the index into M. Base 0x1000 with offset -4 gives 0x0FFC and index 0x3FF. Bases 0x1000
    // and 0x1003 both give index 0x400, since the low two bits are dropped.
    this.cs.access(pe, vars).store(pe.M.access(this.address.access(pe, vars).load().add(Data.signExtend(TypeDefs.WORD, this.offset.access().load())).shiftRight(Data.valueOf(TypeDefs.WORD, 2))).load());
  }
}
