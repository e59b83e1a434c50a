/*
 * Models a load through a 32-bit offset delta, expanded into auipc followed by lb with rd as both
 * destination and base. auipc receives delta's bits 31..12 plus bit 11, and lb receives bits 11..0
 * as its offset, the same split la uses with addi. syntax prints the "lb" mnemonic with delta in
 * place of offset(base). init prepares delta and is called first by syntax, image and action.
 */
package ru.galrivex.microtesk.model.riscv.op;

public final class lb_global extends ru.galrivex.microtesk.model.IsaPrimitive
{
  /**
   * Bare-form descriptor only; no wrapped shortcut is registered.
   */
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super
      (
        ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,
        "lb_global",
        lb_global.class,
        null
      );

      addArgument( "rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO );
      // delta uses the DELTA mode's descriptor, while create and the field keep it as a generic
      // IsaPrimitive.
      addArgument( "delta", ru.galrivex.microtesk.model.riscv.mode.DELTA.INFO );

    }

    public ru.galrivex.microtesk.model.IsaPrimitive create(
      java.util.Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args )
    {
      final ru.galrivex.microtesk.model.riscv.mode.X rd = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rd", args );
      final ru.galrivex.microtesk.model.IsaPrimitive delta = (ru.galrivex.microtesk.model.IsaPrimitive) getArgument( "delta", args );
      return new lb_global( rd, delta );
    }
  }

  /**
   * Shared descriptor for building lb_global by name.
   */
  public final static ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final ru.galrivex.microtesk.model.riscv.mode.X rd;
  public final ru.galrivex.microtesk.model.IsaPrimitive delta;


  public lb_global(
    ru.galrivex.microtesk.model.riscv.mode.X rd,
    ru.galrivex.microtesk.model.IsaPrimitive delta ) {
    this.rd = rd;
    this.delta = delta;

    addArgument( "rd", rd );
    addArgument( "delta", delta );

  }

  /**
   * Forwards initialisation to delta, which every method below reads only after calling this.
   */
  @Override
  public void init( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    delta.init( tv );

  }

  public String syntax( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    init( tv );
    // The printed mnemonic is "lb", not the class name, followed by rd and delta's text.
    return String.format( "lb %s, %s", rd.text( tv ), delta.text( tv ) );

  }

  @Override
  public String image( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    init( tv );
    // Produces auipc's encoding followed by lb's, both read from tv.tmp_delta. Example: tmp_delta
    // 0x00001800 gives auipc 0x2 and lb offset 0x800, which is -2048 after sign extension in lb,
    // so the base 0x2000 minus 0x800 reaches 0x1800.
    return String.format( "%s%s", new auipc( rd, new ru.galrivex.microtesk.model.Immediate( tv.tmp_delta.access().bitField( 31, 12 ).load().add( ru.galrivex.microtesk.model.data.Data.zeroExtend( ru.galrivex.microtesk.model.data.Type.CARD( 20 ), tv.tmp_delta.access().bitField( 11, 11 ).load() ) ) ) ).image( tv ), new lb( rd, rd, new ru.galrivex.microtesk.model.Immediate( tv.tmp_delta.access().bitField( 11, 0 ) ) ).image( tv ) );

  }

  public void action( ru.galrivex.microtesk.model.ProcessingElement procElem, ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = (ru.galrivex.microtesk.model.riscv.PE) procElem;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // delta is initialised before its fields are read below.
    init( tv );
    // auipc writes rd first, because the next step uses rd as its base register.
    new instruction( new auipc( rd, new ru.galrivex.microtesk.model.Immediate( delta.access( pe, tv ).bitField( 31, 12 ).load().add( ru.galrivex.microtesk.model.data.Data.zeroExtend( ru.galrivex.microtesk.model.data.Type.CARD( 20 ), delta.access( pe, tv ).bitField( 11, 11 ).load() ) ) ) ) ).execute( pe, tv );
    // rd serves as both base and destination, so the loaded value replaces the address built by
    // the step above.
    new instruction( new lb( rd, rd, new ru.galrivex.microtesk.model.Immediate( delta.access( pe, tv ).bitField( 11, 0 ) ) ) ).execute( pe, tv );

  }

  /**
   * No decoding work; the method only casts its input.
   */
  public void decode( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

  }

}
