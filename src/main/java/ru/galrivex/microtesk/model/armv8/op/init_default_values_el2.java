/*
 * Defines a pseudo operation that prints as nop and assembles to a fixed 32-bit pattern, while its
 * action prepares processor state for a model that starts at exception level 2. Info builds a bare
 * instance. Its #root shortcut, Info_instruction, builds the same operation wrapped in
 * instruction, so at top level it runs through the wrapper that advances PC. syntax, image and
 * action each call init first, then do their own work.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class init_default_values_el2 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Passes null as the last argument and registers Info_instruction as the shortcut used when
      // this operation appears at the #root position.
      super(IsaPrimitiveKind.OP, "init_default_values_el2", init_default_values_el2.class, null);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new init_default_values_el2();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "init_default_values_el2", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new instruction(new init_default_values_el2());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public init_default_values_el2()
  {
    this.modifier = Primitive.Modifier.PSEUDO;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    return String.format("nop");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // The returned string is a fixed 32-character bit pattern that depends on no argument or
    // state.
    return String.format("11010101000000110010000000011111");
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = ((PE)(procElem));
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // The common defaults run first, so the three stores below override anything that routine
    // leaves in these fields: PSTATE_EL becomes the 2-bit unsigned value 2, EL2 is marked present
    // and EL3 absent.
    new init_default_values().execute(pe__, vars__);
    pe__.PSTATE_EL.access().store(Data.valueOf(Type.CARD(2), 2));
    pe__.HaveEL_EL2.access().store(Data.valueOf(TypeDefs.BIT, 1));
    pe__.HaveEL_EL3.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
  }
}
