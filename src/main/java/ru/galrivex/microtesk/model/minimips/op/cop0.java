/*
 * Models a coprocessor 0 op that carries one 21-bit cardinal field, cop_fun. Info builds the bare
 * op, and Info_instruction, reached through the "#root" shortcut, builds it wrapped in an
 * instruction. The op prints the field in hex as its assembly text and appends it to a fixed
 * prefix for its image. Its action casts its two parameters and then does nothing more.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Coprocessor 0 operation selected by its 21-bit function field; it changes no state of this
 * model.
 */
public final class cop0 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cop0", cop0.class, null);
      // The argument kind is a raw 21-bit cardinal type rather than an addressing mode, so create
      // receives an Immediate and casts it.
      addArgument("cop_fun", Type.CARD(21));

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final Immediate cop_fun = (Immediate)getArgument("cop_fun", arguments);
      return new cop0(cop_fun);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cop0", instruction.class, null);
      addArgument("cop_fun", Type.CARD(21));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final Immediate cop_fun = (Immediate)getArgument("cop_fun", arguments);
      return new instruction(new cop0(cop_fun));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate cop_fun;

  public cop0(Immediate cop_fun)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.cop_fun = cop_fun;

    addArgument("cop_fun", cop_fun);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // %x prints lowercase hex after the literal 0x prefix, so a field of 31 reads "cop0 0x1f".
    return String.format("cop0 0x%x", this.cop_fun.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The image is the 11-character prefix "01000000001" followed directly by the field's string
    // form.
    return String.format("01000000001%s", this.cop_fun.access().load().toString());
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    // The casts still run, so a PE or TempVars of another type raises ClassCastException even
    // though no state is touched.
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;

  }
}
