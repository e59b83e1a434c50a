/*
 * Models mfc0, which copies a coprocessor 0 register, given as an RCOP0 mode, into a general
 * register given as a REG mode. Info builds the bare op, and the "#root" shortcut Info_instruction
 * builds it wrapped in an instruction; both read the "rt" and "cs" arguments. syntax, image and
 * action each work from the two stored operands, producing the text form, the bit string and the
 * register copy.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mfc0 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mfc0", mfc0.class, null);

      addArgument("rt", REG.INFO);
      // cs uses the RCOP0 mode, so create must cast it to RCOP0, and both descriptors have to
      // declare it the same way.
      addArgument("cs", RCOP0.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final RCOP0 cs = (RCOP0)getArgument("cs", arguments);

      return new mfc0(rt, cs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mfc0", instruction.class, null);

      addArgument("rt", REG.INFO);
      addArgument("cs", RCOP0.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final RCOP0 cs = (RCOP0)getArgument("cs", arguments);

      return new instruction(new mfc0(rt, cs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final RCOP0 cs;

  public mfc0(REG rt, RCOP0 cs)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.cs = cs;

    addArgument("rt", rt);
    addArgument("cs", cs);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("mfc0 %s, %s", this.rt.text(vars), this.cs.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    // The bit string is a fixed prefix, then rt's image, then cs's image, then a fixed suffix, so
    // its length depends on the two operand images.
    return String.format("01000000000%s%s00000000000", this.rt.image(vars), this.cs.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;

    {
      // Only rt is written here; the coprocessor register is read and left unchanged.
      this.rt.access(pe, vars).store(this.cs.access(pe, vars).load());
    }
  }

  @Override
  public void init(TemporaryVariables temporaryVariables)
  {
    // This method and decode have no effect beyond casting the temporaries.
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }

  public void decode(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }
}
