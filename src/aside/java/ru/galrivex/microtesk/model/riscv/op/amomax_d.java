/*
 * Models a read-modify-write on the doubleword at the address held in rs1. It loads the value,
 * keeps the larger of it and rs2 under a LONG comparison, writes that back, and leaves the old
 * memory value in rd. Info describes the three register operands and builds the primitive from a
 * map of named arguments. Its "#root" shortcut, Info_instruction, builds the same primitive
 * wrapped in an instruction. action passes data through the shared TempVars: load_data sets
 * load_value, and the compare, the store and the write to rd all read it afterwards.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amomax_d
    extends IsaPrimitive
{
  /**
   * Descriptor behind INFO. The names registered here must match the ones create looks up, and
   * their order rd, rs2, rs1 matches the constructor's parameters.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "amomax_d", amomax_d.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      // Registers Info_instruction under "#root", so that context gets this operation already
      // wrapped as an instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    /**
     * Each operand is looked up by name and cast to X. A value of another type in the map makes
     * the cast throw ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      X rd = (X)getArgument("rd", args);
      X rs2 = (X)getArgument("rs2", args);
      X rs1 = (X)getArgument("rs1", args);
      return new amomax_d(rd, rs2, rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "amomax_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      X rd = (X)getArgument("rd", args);
      X rs2 = (X)getArgument("rs2", args);
      X rs1 = (X)getArgument("rs1", args);
      // Takes the same operands as Info.create, but returns an instruction around a new amomax_d.
      return new instruction((new amomax_d(rd, rs2, rs1)));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amomax_d(final X rd, final X rs2, final X rs1)
  {
    // These checks run only when Java assertions are enabled.
    assert ((X.INFO.isSupported(rd) == true));
    assert ((X.INFO.isSupported(rs2) == true));
    assert ((X.INFO.isSupported(rs1) == true));

    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;
    // Registers the operands under the same names Info uses, so the primitive's argument table
    // lines up with its descriptor.
    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    // rs1 is printed last and in parentheses, marking it as the memory operand.
    return String.format("amomax.d %s, %s, (%s)", rd.syntax(vars), rs2.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    // The fields are 5+1+1+5+5+3+5 characters plus seven literal bits, 32 in total. %5s left-pads
    // a shorter string with spaces, so each operand image must be exactly five characters to keep
    // the layout.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", (new String("10100")), (new String("0")), (new String("0")), rs2.image(vars), rs1.image(vars), (new String("011")), rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)(procElem);
    final TempVars vars = (TempVars)(tempVars);

    {
      // load_data reads from the address in rs1 and leaves the result in vars.load_value. The
      // constant 8 given here is also passed to store_data below.
      final load_data loadData = new load_data( new Immediate(( Data.valueOf(Type.CARD(4), 8)) ), new Immediate( rs1.access(pe, vars) ));
      loadData.execute(pe, vars);
    }
    // The comparison reads the old memory value from vars.load_value; rd takes it once rs2 has been read.
    vars.tmp_long1.access().store( Data.cast(TypeDefs.LONG, vars.load_value.access().load()) );
    // Both values are cast to LONG so the comparison below works on LONG data rather than on the
    // raw register contents.
    vars.tmp_long2.access().store( Data.cast(TypeDefs.LONG, rs2.access(pe, vars).load()) );

    // The loaded value wins only when it is strictly greater. On a tie rs2 is taken, which holds
    // the same value.
    if (((vars.tmp_long1.access().load().compareTo(vars.tmp_long2.access().load())) > 0))
    {
      vars.tmp_dword.access().store( vars.load_value.access().load() );
    }
    else
    {
      vars.tmp_dword.access().store( rs2.access(pe, vars).load() );
    }

    {
      // The address is read from rs1 again, and tmp_dword, holding the chosen value, is handed
      // over as its location wrapped in an Immediate.
      final store_data storeData = new store_data( new Immediate(( Data.valueOf(Type.CARD(4), 8)) ), new Immediate( rs1.access(pe, vars) ), new Immediate( vars.tmp_dword.access() ));
      storeData.execute(pe, vars);
    }
    // rd is written after the store has read rs1, as rd may be rs1.
    rd.access(pe, vars).store( vars.load_value.access().load() );
  }
}
